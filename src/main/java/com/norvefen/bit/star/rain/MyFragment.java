/*
 * Support-library fragment that inflates fragment_my into its container without attaching it,
 * leaving attachment to the fragment manager.
 */
package com.norvefen.bit.star.rain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
	  // Inflate the layout for this fragment
	  return inflater.inflate(R.layout.fragment_my, container, false);
	 }
}
