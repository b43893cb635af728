/*
 * Reads per-position integer flags from a single string stored under the key StoreText1 in
 * DataManager. ListStringUtil splits that string into a list, and the element at the requested
 * position is parsed as an int. The instance fields are separate state that the two static methods
 * do not touch.
 */
package com.android.fsapp.carmera.core;

import com.android.fsapp.carmera.ui.view.Store;
import com.android.fsapp.carmera.utils.ListStringUtil;
import com.android.fsapp.mainlibs.data.DataManager;

import java.util.ArrayList;
import java.util.List;

public class StoreCore {

	private List<Store> storeList = new ArrayList<Store>();

	public List<Object> isClick = new ArrayList<Object>();

	String[] name = new String[12];

	/**
	 * Parses the element's toString() as a decimal int.
	 */
	public static int oToi(List list, int position) {
		return Integer
				.parseInt(list.get(position) == null ? "" : list.get(position)
						.toString());
	}

	/**
	 * Returns 0 when nothing is stored under StoreText1, because the read then gives its empty
	 * default. Otherwise it returns the parsed element at the given position.
	 */
	public static int getFilterBoolean(int position) {

		String str = DataManager.getInstance().readStringValByName("StoreText1",
				"");
		int result = 0;
		if (str.equals("") || str == "") {

		} else {
			List list = ListStringUtil.StringToList(str);

			result = oToi(list, position);

		}

		return result;
	}

}
