/*
 * Fills a list with one row per theme, each showing a name and a thumbnail from two parallel
 * arrays, and makes every row a picker. A tap stores the row's index under "Theme" in the owning
 * dialog's preferences, sets WallpaperLWP.isThemeChanged, shows a toast and closes the dialog.
 */
package com.norvefen.bit.star.rain;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.core.handler.WallpaperLWP;

public class CustomAdapter extends BaseAdapter {

	String[] themeNames;
	Context context;
	int[] imageId;
	/**
	 * Static, so each new adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater = null;
	ImageListDialog dialogPref;

	public CustomAdapter(ImageListDialog dialogPref, Context context,
			String[] themeNames, int[] themeImages) {
		this.dialogPref=dialogPref;
		this.themeNames = themeNames;
		this.context = context;
		imageId = themeImages;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// Row count follows the names alone, so imageId must be at least as long or getView fails
		// on a missing image.
		return themeNames.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class Holder {
		TextView tv;
		ImageView img;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so a Holder is never
		// reused.
		Holder holder = new Holder();
		View rowView;

		rowView = inflater.inflate(R.layout.program_list, null);
		holder.tv = rowView.findViewById(R.id.textView1);
		holder.img = rowView.findViewById(R.id.imageView1);

		holder.tv.setText(themeNames[position]);
		holder.img.setImageResource(imageId[position]);

		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor=dialogPref.preference.edit();
				// The index is zero-based and the toast adds one, so position 0 reads as theme 1.
				editor.putInt("Theme",position);
				editor.commit();
				WallpaperLWP.isThemeChanged=true;
				Toast.makeText(context, "You choosed theme " + (position+1),
						Toast.LENGTH_SHORT).show();
				dialogPref.getDialog().dismiss();

			}
		});

		return rowView;
	}
	
}
