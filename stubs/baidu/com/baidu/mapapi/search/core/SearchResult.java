/*
 * Stand-in for the Baidu Map SDK's search result base (no search service here).
 */
package com.baidu.mapapi.search.core;

public abstract class SearchResult {

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD
	}

	public ERRORNO error;
}
