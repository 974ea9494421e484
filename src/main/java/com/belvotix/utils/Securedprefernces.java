/*
 * Wraps one private SharedPreferences file, named by Preference_Name, for single strings and
 * booleans and for lists saved as Gson JSON arrays under fixed keys. Each list getter returns null
 * when its key is absent, otherwise a new mutable ArrayList decoded from the JSON. The
 * append-style savers keep a static list, reload it from storage first, add to it and write the
 * whole list back, so reads and saves share that static state. Single values are written with
 * apply, lists with commit.
 */
package com.belvotix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class Securedprefernces {

    /**
     * Every method reassigns this before use, so no method depends on a value left by another.
     */
    static SharedPreferences sh_Pref;
    public static String Preference_Name = "BabyPlanner";

    public static void storeStringInPref(Context context, String key, String strValue) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        editor.putString(key, strValue);
        // apply returns before the disk write finishes, but the in-memory preferences update at
        // once, so a following get sees the value.
        editor.apply();
    }
    /**
     * Returns defaultValue when the key is absent.
     */
    public static String getStringPreference(Context context, String key, String defaultValue) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        return sh_Pref.getString(key, defaultValue);
    }

    public static final String INTIMACY_TOOGLE_PREF="intimacy toggle pref";
    public static final String SAVE_DATA_TOOGLE_PREF="save data toggle pref";

    public static final String INTIMACY_DATE_PREF="intimacy date pref";
    public static final String DELIVERY_DATE_PREF="delivery date pref";

    public static void storeBooleanInPref(Context context, String key, boolean value) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        return sh_Pref.getBoolean(key, defaultValue);
    }


    /**
     * Replaces whatever was under "INTIMACY" with the whole given list; nothing is merged.
     */
    public static void saveListInPreference(Context context,List<String> intimacyList) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(intimacyList);
        editor.putString("INTIMACY", jsonFavorites);
        // commit writes synchronously; its success result is ignored here.
        editor.commit();
    }

    public static List<String> getListFromPreference(Context context) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        List<String> intimacyList=null;
        if (sh_Pref.contains("INTIMACY")) {
            String jsonFavorites = sh_Pref.getString("INTIMACY", null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites, String[].class);
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList that
            // callers can add to or remove from.
            intimacyList = Arrays.asList(favoriteItems);
            intimacyList = new ArrayList<String>(intimacyList);
        }
        return intimacyList;
    }

    /**
     * In-memory list appended to on every save and written out whole; each save starts from what
     * is stored, so entries saved before a restart are kept.
     */
    static List<String> stringsIntimacy=new ArrayList<>();
    /**
     * Appends one string and persists the list under "INTIMACYNEW"; e.g. stored ["a"] plus "b"
     * writes ["a","b"]. Duplicates are kept.
     */
    public static void saveIntimacyStringInPreference(Context context,String intimacyString) {
        List<String> stored = getIntimacyStringFromPreference(context);
        // When nothing is stored yet, the static list from this process serves as the base
        // instead.
        if (stored != null) stringsIntimacy = stored;
        stringsIntimacy.add(intimacyString);
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(stringsIntimacy);
        editor.putString("INTIMACYNEW", jsonFavorites);
        editor.commit();
    }

    /**
     * Same decoding as getListFromPreference but for the "INTIMACYNEW" key, so the two lists never
     * mix.
     */
    public static List<String> getIntimacyStringFromPreference(Context context) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        List<String> intimacyList=null;
        if (sh_Pref.contains("INTIMACYNEW")) {
            String jsonFavorites = sh_Pref.getString("INTIMACYNEW", null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites, String[].class);
            intimacyList = Arrays.asList(favoriteItems);
            intimacyList = new ArrayList<String>(intimacyList);
        }
        return intimacyList;
    }

    static List<String> stringsDelivery=new ArrayList<>();
    /**
     * Mirrors saveIntimacyStringInPreference for the "DeliveryNew" key, with its own static list.
     */
    public static void saveDeliveryStringInPreference(Context context,String deliveryString) {
        List<String> stored = getDeliveryStringFromPreference(context);
        if (stored != null) stringsDelivery = stored;
        stringsDelivery.add(deliveryString);
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(stringsDelivery);
        editor.putString("DeliveryNew", jsonFavorites);
        editor.commit();
    }

    public static List<String> getDeliveryStringFromPreference(Context context) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        List<String> DeliveryList=null;
        if (sh_Pref.contains("DeliveryNew")) {
            String jsonFavorites = sh_Pref.getString("DeliveryNew", null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites, String[].class);
            DeliveryList = Arrays.asList(favoriteItems);
            DeliveryList = new ArrayList<String>(DeliveryList);
        }
        return DeliveryList;
    }

    /**
     * Overwrites the "Delivery" key, which is separate from the "DeliveryNew" key used by the
     * append saver.
     */
    public static void saveDeliveryListInPreference(Context context,List<String> DeliveryList) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(DeliveryList);
        editor.putString("Delivery", jsonFavorites);
        editor.commit();
    }

    public static List<String> getDeliveryListFromPreference(Context context) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        List<String> DeliveryList=null;
        if (sh_Pref.contains("Delivery")) {
            String jsonFavorites = sh_Pref.getString("Delivery", null);
            Gson gson = new Gson();
            String[] favoriteItems = gson.fromJson(jsonFavorites, String[].class);
            DeliveryList = Arrays.asList(favoriteItems);
            DeliveryList = new ArrayList<String>(DeliveryList);
        }
        return DeliveryList;
    }

    /**
     * Process-wide copy of the saved pairs; both save overloads mutate it and then persist it
     * whole under "deliveryIntimacyPojos". An append starts from what is stored, so pairs saved
     * before a restart are kept.
     */
    static List<DeliveryIntimacyPojo> deliveryIntimacyPojos=new ArrayList<>();

    /**
     * Appends one pair unless clear is set; e.g. stored [A,B] with pojo A and delete-selected set
     * becomes [A,B,A] and is then reduced to [A,B] before writing.
     */
    public static void saveDeliveryIntimacyInPreference(Context context,DeliveryIntimacyPojo pojo,boolean isClearClick,boolean isDeleteSelectedClick) {
        if(!isClearClick) {
            List<DeliveryIntimacyPojo> stored = getDeliveryIntimacyFromPreference(context);
            if (stored != null) deliveryIntimacyPojos = stored;
            deliveryIntimacyPojos.add(pojo);
        } else {
            // Clear discards both the stored list and the given pojo, so "[]" is written.
            deliveryIntimacyPojos=new ArrayList<>();
        }
        if(isDeleteSelectedClick)
        {
            // drop duplicate entries while keeping their order
            deliveryIntimacyPojos=new ArrayList<>(new LinkedHashSet(deliveryIntimacyPojos));
        }
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(deliveryIntimacyPojos);
        editor.putString("deliveryIntimacyPojos", jsonFavorites);
        editor.commit();
    }

    /**
     * Clear empties the list; delete-selected replaces it with deliveryIntimacyList; otherwise
     * deliveryIntimacyList is appended to what is already held, so repeated calls with the same
     * list store duplicates.
     */
    public static void saveDeliveryIntimacyInPreference(Context context,List<DeliveryIntimacyPojo> deliveryIntimacyList, boolean isClearClicked, boolean isDeleteSelectedClicked) {
        // Clear wins over delete-selected when both flags are set.
        if(isClearClicked)
        {
            deliveryIntimacyPojos=new ArrayList<>();
        }else if(isDeleteSelectedClicked)
        {
            deliveryIntimacyPojos=new ArrayList<>();
            // An empty replacement list leaves the result empty, the same as clear; a null list
            // throws here.
            if(deliveryIntimacyList.size()>0) {
                for(DeliveryIntimacyPojo deliveryIntimacyPojo:deliveryIntimacyList)
                {
                    deliveryIntimacyPojos.add(deliveryIntimacyPojo);
                }
            }else
            {
                deliveryIntimacyPojos=new ArrayList<>();
            }
        } else {
            // Logs the incoming list as JSON at error level before appending.
            Log.e("deliveryIntimacyPojos",":"+new Gson().toJson(deliveryIntimacyList));
            // Reloads the persisted list so the append builds on stored pairs rather than only
            // this process's copy.
            List<DeliveryIntimacyPojo> stored = getDeliveryIntimacyFromPreference(context);
            if (stored != null) deliveryIntimacyPojos = stored;
            for(DeliveryIntimacyPojo deliveryIntimacyPojo:deliveryIntimacyList)
            {
                deliveryIntimacyPojos.add(deliveryIntimacyPojo);
            }
        }

        // Logs the full list that is about to be written.
        Log.e("deliveryIntimacyPojos",":"+new Gson().toJson(deliveryIntimacyPojos));
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh_Pref.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(deliveryIntimacyPojos);
        editor.putString("deliveryIntimacyPojos", jsonFavorites);
        editor.commit();
    }

    /**
     * Returns null when no pairs were ever saved, otherwise a new mutable list decoded from the
     * stored JSON.
     */
    public static List<DeliveryIntimacyPojo> getDeliveryIntimacyFromPreference(Context context) {
        sh_Pref = context.getSharedPreferences(Preference_Name, context.MODE_PRIVATE);
        List<DeliveryIntimacyPojo> deliveryIntimacyList=null;
        if (sh_Pref.contains("deliveryIntimacyPojos")) {
            String jsonFavorites = sh_Pref.getString("deliveryIntimacyPojos", null);
            Gson gson = new Gson();
            DeliveryIntimacyPojo[] favoriteItems = gson.fromJson(jsonFavorites, DeliveryIntimacyPojo[].class);
            deliveryIntimacyList = Arrays.asList(favoriteItems);
            // Copied out of the fixed-size Arrays.asList view, because the save overloads add to
            // the list they get back.
            deliveryIntimacyList = new ArrayList<DeliveryIntimacyPojo>(deliveryIntimacyList);

        }
        return deliveryIntimacyList;
    }
}
