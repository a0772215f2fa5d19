/*
 * Stand-in for WeChat's unified-order server (https://api.mch.weixin.qq.com/pay/unifiedorder,
 * billing; not reachable here): HTTPS on 127.0.0.1:443 with the self-signed key in keystore.p12
 * beside this file. It answers an order XML that holds every field the app sends with
 * return_code SUCCESS and a new prepay_id, else return_code FAIL naming the missing field. It does
 * not check the sign, having no merchant key. Runs point the host here with
 * -Djdk.net.hosts.file=stubs/server/hosts.
 */
package wxorder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UnifiedOrderServer {

	private static final String KEYSTORE = "stubs/server/wxorder/keystore.p12";
	private static final char[] PASSWORD = "wxorder".toCharArray();
	private static final String[] FIELDS = {"appid", "body", "mch_id", "nonce_str", "notify_url",
			"out_trade_no", "spbill_create_ip", "total_fee", "trade_type", "sign"};
	private static final Pattern ELEMENT = Pattern.compile("<(\\w+)>([^<]*)</\\1>");

	private final HttpsServer server;
	private final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<>());

	private UnifiedOrderServer() throws IOException, GeneralSecurityException {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			keys.load(in, PASSWORD);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/pay/unifiedorder", this::handle);
		server.start();
	}

	public static UnifiedOrderServer start() {
		try {
			return new UnifiedOrderServer();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public void stop() {
		server.stop(0);
	}

	/** The parsed order XMLs received so far. */
	public List<Map<String, String>> orders() {
		synchronized (orders) {
			return new ArrayList<>(orders);
		}
	}

	private static String missingField(Map<String, String> order) {
		for (String field : FIELDS) {
			if (!order.containsKey(field) || order.get(field).trim().isEmpty())
				return field;
		}
		return null;
	}

	void handle(HttpExchange ex) throws IOException {
		if (!"POST".equals(ex.getRequestMethod())) {
			ex.sendResponseHeaders(405, -1);
			ex.close();
			return;
		}
		// The app sends the UTF-8 bytes of its XML (as an ISO-8859-1 string of them).
		Map<String, String> order = new LinkedHashMap<>();
		Matcher m = ELEMENT.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		while (m.find()) {
			order.put(m.group(1), m.group(2));
		}
		orders.add(order);
		String missing = missingField(order);
		String reply = missing != null
				? "<xml><return_code>FAIL</return_code><return_msg>missing " + missing + "</return_msg></xml>"
				: "<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg>"
						+ "<result_code>SUCCESS</result_code><trade_type>APP</trade_type>"
						+ "<prepay_id>wx" + UUID.randomUUID().toString().replace("-", "") + "</prepay_id></xml>";
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
