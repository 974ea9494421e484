/*
 * Holds shared string constants: keys for pager position and the slider screens, keys for a
 * selected month and the selected delivery and intimacy dates, and lowercase English month names.
 */
package com.belvotix.utils;

public class Constants {

    public static final String PAGER_POSITION = "PAGER_POSITION";
    public static final String CONTEXT_SLIDER = "CONTEXT_SLIDER";
    public static final String SLIDER1 = "SLIDER1";
    public static final String SLIDER2 = "SLIDER2";
    public static final String SLIDER3 = "SLIDER3";

    /**
     * Month values are all lowercase, so any case-sensitive comparison against them needs
     * lowercase input.
     */
    public static final String MONTH = "month";
    public static final String SELECTED_DELIVERY_DATE="delivery date";
    /**
     * The stored value is "select date", so look it up through this constant rather than by
     * spelling the key out.
     */
    public static final String SELECTED_INTIMACY_DATE="select date";
    public static final String JAN="january";
    public static final String FEB="february";
    public static final String MAR="march";
    public static final String APRI="april";
    public static final String MAY="may";
    public static final String JUN="june";
    public static final String JUL="july";
    public static final String AUG="august";
    public static final String SEP="september";
    public static final String OCT="october";
    public static final String NOV="november";
    public static final String DEC="december";



}
