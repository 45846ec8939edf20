package com.artifex.sonui.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.SODoc;
import com.artifex.solib.f_2;

import kankan.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wheelpicker.ItemsAdapterBase;
import wheelpicker.ObjectArrayAdapter;

/**
 * Popup with a wheel of currency formats and a decimal-places checkbox, applied to the selected
 * cell's format.
 */
@SuppressLint("InflateParams")
public class EditNumberFormatAccounting {
	public String[] descriptions;
	public String[] formats;

	public EditNumberFormatAccounting() {
	}

	public static void show(Context context, View v, ArDkDoc doc) {
		// create our little object to hold the wheel data
		EditNumberFormatAccounting tdw = new EditNumberFormatAccounting();

		// read the currencies data
		String text = f_2.k(context, "currencies.json");
		if (text != null) {
			try {
				JSONObject json = new JSONObject(text);
				JSONArray jsonArray = json.getJSONArray("currencies");

				// Both arrays share indexes: wheel position i shows descriptions[i] and stands for
				// formats[i].
				tdw.descriptions = new String[jsonArray.length()];
				tdw.formats = new String[jsonArray.length()];

				// fill our array, using a translation string if one was
				// given. Otherwise, use the description from the json.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					String description = obj.getString("description");
					String format = obj.getString("format");
					String token = obj.getString("token");
					if (token != null && !token.isEmpty()) {
						String packageName = context.getPackageName();
						Resources resources = context.getResources();
						// getIdentifier returns 0 when no string resource has that name. In that
						// case the JSON description is kept.
						int resId = resources.getIdentifier(token, "string", packageName);
						if (resId != 0) {
							String translation = context.getString(resId);
							description = translation;
						}
					}
					tdw.descriptions[i] = description;
					tdw.formats[i] = format;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// get the layout
		View layout = View.inflate(context, R.layout.sodk_editor_number_format_accounting, null);

		// use the wheel data object in an adapter
		final WheelView wheel = layout.findViewById(R.id.cur_wheel);
		ItemsAdapterBase currencies = new ObjectArrayAdapter(context, tdw.descriptions);
		currencies.textSize = 18;
		Resources rsrc = context.getResources();
		currencies.textColor = rsrc.getColor(com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R.color.sodk_editor_wheel_item_text_color);
		wheel.setViewAdapter(currencies);
		wheel.setVisibleItems(5);

		// get the decimals switch
		final CheckBox customSwitch = layout.findViewById(R.id.decimal_places_checkbox);

		// set the current selction
		String currentFormat = ((SODoc)doc).getSelectedCellFormat();
		// first check if decimal places is used
		boolean hasDecimal = currentFormat.contains("#,##0.00");
		customSwitch.setChecked(hasDecimal);
		currentFormat = currentFormat.replace("#,##0.00","#,##0");
		// If no entry matches, the wheel stays at its default position.
		for (int i=0; i<tdw.formats.length; i++) {
			if (currentFormat.equals(tdw.formats[i])) {
				wheel.setCurrentItem(i);
				break;
			}
		}

		// listen for changes
		wheel.b(new NumberFormatCheckListener(tdw, doc, wheel, customSwitch));
		customSwitch.setOnCheckedChangeListener(new NumberFormatCheckListener(tdw, doc, wheel, customSwitch)  );

		// create a popup with our layout in it
		final PopupWindow POW = new NUIPopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		POW.setFocusable(true);
		POW.setOnDismissListener(new AccountingDismissListener(tdw, wheel));

		// and show it anchored to the passed view
		POW.showAsDropDown(v, 30, 30);
	}
}
