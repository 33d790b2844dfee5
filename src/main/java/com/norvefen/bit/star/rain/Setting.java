/*
 * Settings screen for the wallpaper. The activity puts a nested preference fragment in its content
 * area, and that fragment builds the preferences from XML in the "starrain" file, wires the rate
 * and share entries and starts the ad manager used for the banner and the back-press ad. Every
 * preference change is copied into "Tap" and "Swipe" keys in the same file. The static admanager
 * is set in the fragment's onCreate before onCreateView uses it, and set again on back press.
 */
package com.norvefen.bit.star.rain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvefen.bit.admanager.AdApplication;
import com.norvefen.bit.admanager.Admanager;
import com.norvefen.bit.admanager.Utils;

public class Setting extends PreferenceActivity {

    public static final String SHARED_PREF_NAME="starrain";
    /**
     * Shared by the activity and the nested fragment, so onCreateView depends on the fragment's
     * onCreate having set it first.
     */
    private static Admanager admanager;
    private PreferenceActivity context;

    @Override
    public void onBackPressed() {
        // Back press does not call super, so leaving the screen is left to onBackPressedAds.
        admanager = ((AdApplication) getApplication()).getAdmanager();
        admanager.initAdmobAppId(getString(R.string.app_id));
        admanager.loadAds(this,null,null,getString(R.string.fullpage_id));
        admanager.onBackPressedAds(this);

    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        MyFragment myFragment = new MyFragment();
       // The name resolves to the nested Setting.MyFragment, which shadows the top-level class of
       // the same name, and the nested class is a framework fragment, as getFragmentManager needs.
       getFragmentManager().beginTransaction().replace(android.R.id.content, myFragment).commit();

  	}
    
    @SuppressLint("ValidFragment")
   public static  class MyFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    	PreferenceCategory catPref;
    	SharedPreferences preference;
        PreferenceFragment preferenceFragment;

    	@Override
        public void onCreate(Bundle savedInstanceState)
 	{
        super.onCreate(savedInstanceState);
        PreferenceManager mPreferenceManager;
        mPreferenceManager = getPreferenceManager();
        // Must run before the preferences are inflated and before getSharedPreferences below, so
        // the check boxes and the listener use the "starrain" file.
        mPreferenceManager.setSharedPreferencesName(SHARED_PREF_NAME);
        addPreferencesFromResource(R.xml.preference);
        mPreferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // Opens by name the same file the preference manager was pointed at, so the listener
        // writes into the file it listens to.
        preference = getActivity().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        preferenceFragment=this;

            // Both keys must exist in R.xml.preference, since findPreference returns null
            // otherwise and the listener calls below would throw.
            Preference rateButton = findPreference("ratethisapp");
            Preference shareButton = findPreference("share");

            rateButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference clickedPreference) {
                    Utils.rateThisApp(getActivity());

                    return true;
                }

            });

            shareButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference clickedPreference) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                            + " https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    startActivity(Intent.createChooser(share, getString(R.string.app_name)));
                    return true;
                }

            });

            admanager = ((AdApplication) getActivity().getApplication()).getAdmanager();
            admanager.initAdmobAppId(getString(R.string.app_id));
            admanager.setPreferenceData(this,"mKey");

    }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Runs on every key change, including its own writes, because its commit goes to the
            // watched file, so it can be called again with key "Tap" or "Swipe" and then writes
            // the same values.
            SharedPreferences.Editor editor = preference.edit();
            // Defaults are tap on and swipe off when the check boxes have never been stored.
            editor.putBoolean("Tap", sharedPreferences.getBoolean("tap", true));
            editor.putBoolean("Swipe", sharedPreferences.getBoolean("swipe", false));
            editor.commit();
        }
        @Override
        public void onDestroy() {
            // Pairs with the registration in onCreate, so a destroyed fragment no longer receives
            // changes.
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

            final View view = inflater.inflate(R.layout.settings_layout, container, false);

            String banner_Id=getResources().getString(R.string.banner_id);
            // The banner is placed into the custom settings_layout view returned here in place of
            // the default preference layout.
            admanager.init_banner(getActivity(),view,banner_Id);

            return view;


        }
        protected boolean isValidFragment(String fragmentName) {
            if (Setting.class.getName().equals(fragmentName))
                return true;
            return false;
        }



    }

   
}
