/*
 * Only holds the callback interface; the class itself has no state or behaviour.
 */
package com.evnolix.neg.view;

/**
 * 搜索框的通知：所在的Activity实现SearchViewListener，接收自动补全与搜索的通知。
 */
public class SearchView {

	public interface SearchViewListener {

		void onRefreshAutoComplete(String text);

		void onSearch(String text);
	}
}
