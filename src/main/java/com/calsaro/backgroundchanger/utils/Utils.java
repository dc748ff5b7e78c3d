/*
 * Holds process-wide mutable static state, three string lists and one string, shared by all
 * callers.
 */
package com.calsaro.backgroundchanger.utils;

import java.util.ArrayList;

public class Utils {
    public static ArrayList<String> listName_back = new ArrayList<>();
    public static ArrayList<String> listUrl_back = new ArrayList<>();
    public static ArrayList<String> listIcon_back = new ArrayList<>();
    /**
     * Not final, so any code may reassign it.
     */
    public static String DEVICE_ID = "DEVICE_ID";
}
