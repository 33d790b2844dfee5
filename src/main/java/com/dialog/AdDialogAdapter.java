/*
 * Feeds a list of AdData entries into a dialog list. For each row it inflates a layout and fills
 * in the icon, the name and the short description. Glide loads the icon into the image view. A
 * click on the row builds an AdLog from the entry's from_id, to_id and package name.
 */
package com.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bit.two.lib.R;

import com.bumptech.glide.Glide;
import com.norvefen.bit.admanager.AdData;
import com.norvefen.bit.admanager.AdLog;

import java.util.ArrayList;

public class AdDialogAdapter extends BaseAdapter {
	private Activity activity;

	ArrayList<AdData> applist;
	private LayoutInflater inflater=null;

	public AdDialogAdapter(Activity activity, ArrayList<AdData> applist) {
		
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.applist = applist;
		this.activity = activity;

	}

	@Override
	public int getCount() {
		return applist.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself rather than the AdData entry.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and the recycled convertView is not reused.
		View itemView = inflater.inflate(R.layout.dialog_inflate,null);
		ImageView imageview = itemView.findViewById(R.id.d_image);
		TextView textView = itemView.findViewById(R.id.d_text);
		TextView textDesc = itemView.findViewById(R.id.d_desc_text);
		
		String icon=applist.get(pos).icon;
		// Values the click listener reads are copied into final locals so the anonymous class can
		// capture them.
		final String packageName=applist.get(pos).app_id;
		String name=applist.get(pos).name;
		String shortDesc=applist.get(pos).shortDesc;
		final int from_id=applist.get(pos).from_id;
		final int to_id=applist.get(pos).to_id;
		
		Glide.with(activity).load(icon).into(imageview);
		
		textView.setSelected(true);
		textView.setText(name);
		textDesc.setText(shortDesc);
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			new AdLog(activity, from_id, to_id, true, false, packageName);
				
			}
		});
		return itemView;
	}

}
