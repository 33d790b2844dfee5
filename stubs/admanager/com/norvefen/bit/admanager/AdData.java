// Stand-in for the maker's ad library (not rebuilt here): one entry of the ad list.
package com.norvefen.bit.admanager;

public class AdData {
	public String icon;
	public String app_id;
	public String name;
	public String shortDesc;
	public int from_id;
	public int to_id;
}
