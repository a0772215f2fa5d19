/*
 * Stand-in for the app's server (everything under HttpRequests.baseUrl): a small working replacement
 * on 127.0.0.1 with its state in memory and its starting data in data.json beside this file. Its SMS
 * gateway is stdout. See ../shared/api-server.md for the paths.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

	static final File DIR = new File("stubs/server/apiserver");
	static final String PETROCHINA = "中国石油", SINOPEC = "中国石化";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Answers: transient fields are the server's own and stay out. */
	static final Gson GSON = new Gson();
	/** The data file and its transient fields. */
	static final Gson DATA = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();

	static final class Refusal extends RuntimeException {
		final String code;

		Refusal(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static final class User {
		int userId, gasCardAmount;
		String realName, idCard;
		transient String phone, password;
	}

	static final class Card {
		int gasId, userId, status;
		String company, gasAccount, owner, phone, sign;
	}

	static final class Product {
		int productId;
		String productName;
		double price, discount;
		transient int productType;
		transient boolean hot;
		transient List<SubProduct> subProducts;
	}

	static final class SubProduct {
		int subProductId, productId, month, defaultAmount, status;
		double discount, price;
		String createTime;
	}

	static final class Banner {
		String image, url;
		int action;
	}

	static final class RedeemCode {
		String code, couponName, productIds;
		int couponId, validDays;
		double sum;
	}

	static final class Coupon {
		int id, couponId, status;
		String couponName, deadTime, productIds;
		double sum;
		transient int userId;
		transient String code;
	}

	static final class News {
		int newsId, type, status;
		String title, content, createTime, code;
		transient int userId;
	}

	static final class Order {
		int oId, status, payType;
		String orderId, productName, productDesc, couponName, subProductId, company, gasAccount,
				createTime, payOrderId, payAccount, payTime;
		double sum, couponSum;
		transient int userId, gasId;
		transient Coupon coupon;
		transient List<Stage> stages = new ArrayList<>();
	}

	static final class Stage {
		String rechargeTime, company, rechargeGasAccount;
		int gasCardStatus, status;
		double sum;
	}

	static final class City {
		String city_code, province, city_name, engine, engineno, classa, classno;
	}

	static final class Car {
		String city, hphm, engine, vin;
		List<Map<String, String>> lists;
	}

	static final class Update {
		int versionCode, size;
		String url;
	}

	static final class Data {
		List<Product> products;
		List<Banner> banners;
		String signUpCode;
		List<RedeemCode> redeemCodes;
		List<City> cities;
		List<Car> cars;
		Update update;
		Map<String, String> pages;
	}

	final Data data;
	final HttpServer server;
	final SecureRandom random = new SecureRandom();
	final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>();
	final Map<String, Integer> tokens = new HashMap<>();
	final List<User> users = new ArrayList<>();
	final List<Card> cards = new ArrayList<>();
	final List<Coupon> coupons = new ArrayList<>();
	final List<News> news = new ArrayList<>();
	final List<Order> orders = new ArrayList<>();

	private ApiServer(int port) throws IOException {
		data = DATA.fromJson(Files.readString(new File(DIR, "data.json").toPath()), Data.class);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static ApiServer start(int port) {
		try {
			return new ApiServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String lastSmsCode(String phone) {
		return lastSms.get(phone);
	}

	/** Lists the banners in the reverse order from now on (a second call restores it). */
	public synchronized void reverseBanners() {
		Collections.reverse(data.banners);
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		// "//api/x.do" reads as an authority "api" and a path "/x.do": put the two back together.
		URI uri = ex.getRequestURI();
		String path = ((uri.getRawAuthority() == null ? "" : uri.getRawAuthority()) + uri.getRawPath()).replaceFirst("^/+", "");
		Map<String, String> p = new HashMap<>();
		parse(uri.getRawQuery(), p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		if (path.equals(data.update.url)) {
			// The update download is only filler: data.update.size bytes that count 0, 1, 2 and so
			// on, wrapping after 255. It is sent with the Android package content type, but an
			// Android package is a ZIP archive and these bytes do not form one, so a client cannot
			// install what it downloads here.
			byte[] file = new byte[data.update.size];
			for (int i = 0; i < file.length; i++) {
				file[i] = (byte) i;
			}
			send(ex, 200, "application/vnd.android.package-archive", file);
			return;
		} else if (data.pages.containsKey(path)) {
			send(ex, 200, "text/html;charset=UTF-8", data.pages.get(path).getBytes(StandardCharsets.UTF_8));
			return;
		} else if (path.matches("[\\w-]+\\.png") && new File(DIR, path).isFile()) {
			send(ex, 200, "image/png", Files.readAllBytes(new File(DIR, path).toPath()));
			return;
		}
		Object reply;
		try {
			reply = answer(path, p);
		} catch (Refusal r) {
			reply = envelope(r.code, r.getMessage(), null);
		} catch (NumberFormatException e) {
			reply = envelope("1001", "参数错误", null);
		}
		if (reply == null) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		}
	}

	static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, Object> envelope(String code, String msg, Object object) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("code", code);
		reply.put("msg", msg);
		reply.put("object", object);
		return reply;
	}

	static Map<String, Object> ok(Object object) {
		return envelope("0000", "成功", object);
	}

	static Refusal refuse(String msg) {
		return new Refusal("1001", msg);
	}

	static String text(Map<String, String> p, String key) {
		String value = p.get(key);
		if (value == null || value.isEmpty()) {
			throw refuse("缺少参数" + key);
		}
		return value;
	}

	static int number(Map<String, String> p, String key) {
		return Integer.parseInt(text(p, key));
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	/** The user the token names; 3004 when it names nobody or another user than userId. */
	User user(Map<String, String> p) {
		Integer id = tokens.get(p.get("token"));
		if (id == null || (p.containsKey("userId") && !p.get("userId").equals("" + id))) {
			throw new Refusal("3004", "登录已过期，请重新登录");
		}
		return users.get(id - 1);
	}

	User byPhone(String phone) {
		for (User u : users) {
			if (u.phone.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	Card card(User u, Map<String, String> p) {
		int gasId = number(p, "gasId");
		for (Card c : cards) {
			if (c.gasId == gasId && c.userId == u.userId) {
				return c;
			}
		}
		throw refuse("油卡不存在");
	}

	/** A number fits its company and is bound to no other card that is not unbound. */
	void checkCardNumber(String company, String number, Card self) {
		if (!(PETROCHINA.equals(company) ? number.matches("9\\d{15}")
				: SINOPEC.equals(company) && number.matches("100011\\d{13}"))) {
			throw refuse("请输入正确的油卡卡号");
		}
		for (Card c : cards) {
			if (c != self && c.status != 3 && c.gasAccount.equals(number)) {
				throw refuse("该油卡已被绑定");
			}
		}
	}

	Order order(User u, int oId) {
		for (Order o : orders) {
			if (o.oId == oId && o.userId == u.userId) {
				return o;
			}
		}
		throw refuse("订单不存在");
	}

	void useSmsCode(String type, String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(type + phone))) {
			throw refuse("验证码错误");
		}
		smsCodes.remove(type + phone);
	}

	void message(User u, int type, String title, String content, String code) {
		News n = new News();
		n.newsId = news.size() + 1;
		n.userId = u.userId;
		n.type = type;
		n.title = title;
		n.content = content;
		n.code = code;
		n.createTime = now();
		news.add(n);
	}

	Object answer(String path, Map<String, String> p) {
		switch (path) {
		case "api/sendMessage.do": {
			String type = text(p, "type"), phone = text(p, "phone");
			if (!phone.matches("1\\d{10}")) {
				throw refuse("请输入正确的手机号码");
			} else if (!type.equals("3032") && !type.equals("3033")) {
				throw refuse("短信类型错误");
			} else if (type.equals("3032") == (byPhone(phone) != null)) {
				throw refuse(type.equals("3032") ? "该手机号已注册" : "该手机号未注册");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(type + phone, code);
			lastSms.put(phone, code);
			System.out.println("SMS to " + phone + ": " + code);
			return ok(null);
		}
		case "api/signUp.do": {
			String phone = text(p, "userName"), password = text(p, "password");
			if (byPhone(phone) != null) {
				throw refuse("该手机号已注册");
			}
			useSmsCode("3032", phone, p.get("code"));
			User u = new User();
			u.userId = users.size() + 1;
			u.phone = phone;
			u.password = password;
			users.add(u);
			message(u, 1, "欢迎加入", "欢迎使用优惠加油，绑定油卡即可充值和购买加油套餐。", null);
			message(u, 2, "新用户兑换码", "送您一张优惠券，兑换码：" + data.signUpCode, data.signUpCode);
			return ok(null);
		}
		case "api/resetPassword.do": {
			User u = byPhone(text(p, "userName"));
			String password = text(p, "newPassword");
			if (u == null) {
				throw refuse("该手机号未注册");
			}
			useSmsCode("3033", u.phone, p.get("code"));
			u.password = password;
			return ok(null);
		}
		case "api/signIn.do": {
			User u = byPhone(text(p, "userName"));
			if (u == null) {
				throw refuse("该手机号未注册");
			} else if (!u.password.equals(p.get("password"))) {
				throw refuse("密码错误");
			}
			u.gasCardAmount = 0;
			for (Card c : cards) {
				u.gasCardAmount += c.userId == u.userId && c.status != 3 ? 1 : 0;
			}
			String token = String.format("%032x", new java.math.BigInteger(128, random));
			tokens.put(token, u.userId);
			Map<String, Object> reply = ok(u);
			reply.put("token", token);
			return reply;
		}
		case "api/userAuth.do": {
			User u = user(p);
			u.realName = text(p, "realName");
			u.idCard = text(p, "idCard");
			return ok(null);
		}
		case "api/getGasCard.do": {
			User u = user(p);
			List<Card> mine = new ArrayList<>();
			for (Card c : cards) {
				if (c.userId == u.userId) {
					mine.add(c);
				}
			}
			return ok(mine);
		}
		case "api/addGasCard.do": {
			User u = user(p);
			Card c = new Card();
			c.company = text(p, "company");
			c.gasAccount = text(p, "gasAccount");
			c.owner = text(p, "owner");
			c.phone = text(p, "phone");
			checkCardNumber(c.company, c.gasAccount, null);
			c.gasId = cards.size() + 1;
			c.userId = u.userId;
			c.status = 1;
			cards.add(c);
			return ok(c);
		}
		case "api/removeGasCardById.do": {
			Card c = card(user(p), p);
			int status = number(p, "status");
			if (status != 2 && status != 3) {
				throw refuse("油卡状态错误");
			}
			c.status = status;
			return ok(null);
		}
		case "api/modifyGasCardById.do": {
			Card c = card(user(p), p);
			String number = text(p, "newAccount"), phone = text(p, "phone"), reason = text(p, "reason");
			checkCardNumber(c.company, number, c);
			c.gasAccount = number;
			c.phone = phone;
			c.sign = reason;
			return ok(null);
		}
		case "api/getBannerList.do": {
			List<Banner> banners = new ArrayList<>();
			for (Banner b : data.banners) {
				Banner a = new Banner();
				a.image = baseUrl() + b.image;
				a.url = b.url.isEmpty() ? b.url : baseUrl() + b.url;
				a.action = b.action;
				banners.add(a);
			}
			return ok(banners);
		}
		case "api/getType1Product.do": {
			User u = user(p);
			int type = number(p, "productType");
			Map<String, Object> meals = new LinkedHashMap<>();
			for (Card c : cards) {
				if (c.userId == u.userId && c.status == 1) {
					meals.put("gasCard", c);
					break;
				}
			}
			List<Product> list = new ArrayList<>();
			for (Product pr : data.products) {
				if (pr.productType == type && (pr.hot || !"1".equals(p.get("isHot")))) {
					list.add(pr);
				}
			}
			meals.put("productList", list);
			return ok(meals);
		}
		case "api/getSubProductList.do": {
			user(p);
			return ok(product(number(p, "productId")).subProducts);
		}
		case "api/createOrder.do": {
			User u = user(p);
			Product pr = product(number(p, "productId"));
			SubProduct sub = null;
			if (pr.productType == 2) {
				int subId = number(p, "subProductId");
				for (SubProduct s : pr.subProducts) {
					sub = s.subProductId == subId ? s : sub;
				}
				if (sub == null) {
					throw refuse("请选择套餐月数");
				}
			}
			Card c = card(u, p);
			if (c.status != 1) {
				throw refuse("该油卡不能充值");
			}
			int payType = number(p, "payType"), amount = pr.productType == 2 ? number(p, "amount") : 1;
			if (payType < 1 || payType > 3 || amount < 1) {
				throw refuse("参数错误");
			}
			Coupon coupon = null;
			if (p.get("userCouponId") != null) {
				int id = number(p, "userCouponId");
				for (Coupon cp : coupons) {
					coupon = cp.id == id && cp.userId == u.userId ? cp : coupon;
				}
				if (coupon == null || status(coupon) != 1
						|| !Arrays.asList(coupon.productIds.split(",")).contains("" + pr.productId)) {
					throw refuse("优惠券不可用");
				}
				coupon.status = 2;
			}
			Order o = new Order();
			o.oId = orders.size() + 1;
			o.userId = u.userId;
			o.gasId = c.gasId;
			LocalDateTime now = LocalDateTime.now();
			o.orderId = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", o.oId);
			o.createTime = now.format(TIME);
			o.status = 1;
			o.payType = payType;
			o.company = c.company;
			o.gasAccount = c.gasAccount;
			o.sum = Double.parseDouble(text(p, "sum"));
			o.coupon = coupon;
			o.couponSum = coupon == null ? 0 : coupon.sum;
			o.couponName = coupon == null ? null : coupon.couponName;
			double monthly = amount * pr.price;
			o.productName = pr.productName;
			o.productDesc = c.company + c.gasAccount + "充值" + money(monthly) + "元";
			if (sub != null) {
				o.subProductId = "" + sub.subProductId;
				o.productName += sub.month + "个月";
				o.productDesc = c.company + c.gasAccount + "每月充值" + money(monthly) + "元，共" + sub.month + "个月";
				for (int i = 0; i < sub.month; i++) {
					Stage s = new Stage();
					s.rechargeTime = now.plusMonths(i).toLocalDate().toString();
					s.company = c.company;
					s.rechargeGasAccount = c.gasAccount;
					s.sum = monthly;
					s.status = 1;
					o.stages.add(s);
				}
			}
			orders.add(o);
			message(u, 3, "订单已提交", "您的订单" + o.orderId + "（" + o.productName + "）已提交，请尽快支付。", o.orderId);
			return ok(o);
		}
		case "api/getUserOrderList.do": {
			User u = user(p);
			String orderId = p.get("orderId");
			int status = orderId == null ? number(p, "status") : 0;
			List<Order> list = new ArrayList<>();
			for (int i = orders.size() - 1; i >= 0; i--) {
				Order o = orders.get(i);
				if (o.userId == u.userId && (orderId == null ? o.status == status : o.orderId.equals(orderId))) {
					list.add(o);
				}
			}
			return ok(list);
		}
		case "api/cancelOrder.do": {
			Order o = order(user(p), number(p, "oId"));
			if (o.status != 1) {
				throw refuse("只能取消待支付的订单");
			}
			o.status = 4;
			if (o.coupon != null) {
				o.coupon.status = 1;
			}
			return ok(null);
		}
		case "api/getBacklogInfoByOid.do": {
			Order o = order(user(p), number(p, "oId"));
			for (Stage s : o.stages) {
				s.gasCardStatus = cards.get(o.gasId - 1).status;
			}
			return ok(o.stages);
		}
		case "api/getCouponByUser.do": {
			User u = user(p);
			String status = p.get("status");
			List<Coupon> list = new ArrayList<>();
			for (Coupon c : coupons) {
				c.status = c.userId == u.userId ? status(c) : c.status;
				if (c.userId == u.userId && (status == null || status.equals("" + c.status))) {
					list.add(c);
				}
			}
			return ok(list);
		}
		case "api/useRedeemCode.do": {
			User u = user(p);
			String code = text(p, "redeemCode");
			for (Coupon c : coupons) {
				if (c.userId == u.userId && code.equals(c.code)) {
					throw refuse("该兑换码已使用");
				}
			}
			for (RedeemCode r : data.redeemCodes) {
				if (r.code.equals(code)) {
					Coupon c = new Coupon();
					c.id = coupons.size() + 1;
					c.userId = u.userId;
					c.code = code;
					c.couponId = r.couponId;
					c.couponName = r.couponName;
					c.sum = r.sum;
					c.productIds = r.productIds;
					c.deadTime = LocalDateTime.now().plusDays(r.validDays).format(TIME);
					c.status = 1;
					coupons.add(c);
					return ok(null);
				}
			}
			throw refuse("兑换码无效");
		}
		case "api/getNewsByUser.do": {
			User u = user(p);
			List<News> rows = new ArrayList<>();
			for (int i = news.size() - 1; i >= 0; i--) {
				if (news.get(i).userId == u.userId) {
					rows.add(news.get(i));
				}
			}
			return ok(Map.of("rows", rows));
		}
		case "api/readNews.do": {
			User u = user(p);
			int newsId = number(p, "newsId");
			for (News n : news) {
				if (n.newsId == newsId && n.userId == u.userId) {
					n.status = 1;
					return ok(null);
				}
			}
			throw refuse("消息不存在");
		}
		case "api/checkViolation.do":
			return violations(p);
		case "api/checkUpdate.do": {
			Map<String, Object> update = new LinkedHashMap<>();
			update.put("versionCode", "" + data.update.versionCode);
			update.put("url", data.update.url);
			update.put("currentCode", p.get("avc") == null ? 0 : Integer.parseInt(p.get("avc")));
			return ok(update);
		}
		default:
			return null;
		}
	}

	Product product(int productId) {
		for (Product pr : data.products) {
			if (pr.productId == productId) {
				return pr;
			}
		}
		throw refuse("产品不存在");
	}

	/** 1 usable, 2 used or past its deadline. */
	static int status(Coupon c) {
		return c.status == 1 && LocalDateTime.parse(c.deadTime, TIME).isAfter(LocalDateTime.now()) ? 1 : 2;
	}

	static String money(double value) {
		return value == Math.rint(value) ? "" + (long) value : "" + value;
	}

	/** The violations on record for a plate in a city, once the engine and VIN tails the city asks for match. */
	Map<String, Object> violations(Map<String, String> p) {
		Map<String, Object> reply = new LinkedHashMap<>();
		City city = null;
		for (City c : data.cities) {
			city = c.city_code.equals(p.get("city")) ? c : city;
		}
		String hphm = p.getOrDefault("hphm", ""), reason = null;
		Car car = null;
		for (Car c : data.cars) {
			car = city != null && c.city.equals(city.city_code) && c.hphm.equals(hphm) ? c : car;
		}
		if (city == null) {
			reason = "不支持该城市的查询";
		} else if (hphm.length() != 7) {
			reason = "车牌号格式错误";
		} else if ("1".equals(city.engine) && !tailMatches(p.get("engineno"), city.engineno, car == null ? null : car.engine)) {
			reason = "发动机号错误";
		} else if ("1".equals(city.classa) && !tailMatches(p.get("classno"), city.classno, car == null ? null : car.vin)) {
			reason = "车架号错误";
		}
		reply.put("resultcode", reason == null ? "200" : "400");
		reply.put("reason", reason == null ? "查询成功" : reason);
		reply.put("error_code", reason == null ? "0" : "203");
		if (reason == null) {
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("province", city.province);
			result.put("city", city.city_name);
			result.put("hphm", hphm);
			result.put("lists", car == null ? List.of() : car.lists);
			reply.put("result", result);
		}
		return reply;
	}

	/** "0" asks for the whole number, N for its last N characters; with no record only the length is checked. */
	static boolean tailMatches(String given, String rule, String whole) {
		if (given == null || given.isEmpty()) {
			return false;
		}
		int n = Integer.parseInt(rule);
		if (whole == null) {
			return n == 0 || given.length() == n;
		}
		return given.equalsIgnoreCase(n == 0 || whole.length() < n ? whole : whole.substring(whole.length() - n));
	}
}
