// Stand-in for xUtils' HttpRequest (the outside HTTP library under com.melnoto.xutils): only its methods.
package com.melnoto.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}
}
