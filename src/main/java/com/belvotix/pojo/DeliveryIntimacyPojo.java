/*
 * Holds one pair of date strings, a delivery date and an intimacy date, plus a selection flag.
 * Securedprefernces stores lists of these as Gson JSON, and its LinkedHashSet de-duplication
 * relies on the equals and hashCode defined here.
 */
package com.belvotix.pojo;

public class DeliveryIntimacyPojo {

    /**
     * Gson reads and writes these fields by name, so renaming one leaves it null when JSON saved
     * under the old name is loaded.
     */
    String strDeliveryDate;
    String strIntimacyDate;
    boolean isSelected;

    public DeliveryIntimacyPojo() {
    }

    public DeliveryIntimacyPojo(String strDeliveryDate, String strIntimacyDate, boolean isSelected) {
        this.strDeliveryDate = strDeliveryDate;
        this.strIntimacyDate = strIntimacyDate;
        this.isSelected = isSelected;
    }

    public String getStrDeliveryDate() {
        return strDeliveryDate;
    }

    public void setStrDeliveryDate(String strDeliveryDate) {
        this.strDeliveryDate = strDeliveryDate;
    }

    public String getStrIntimacyDate() {
        return strIntimacyDate;
    }

    public void setStrIntimacyDate(String strIntimacyDate) {
        this.strIntimacyDate = strIntimacyDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Compares all three fields, treating two null dates as equal; pairs with the same dates but a
     * different isSelected are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliveryIntimacyPojo that = (DeliveryIntimacyPojo) o;

        if (isSelected != that.isSelected) return false;
        if (strDeliveryDate != null ? !strDeliveryDate.equals(that.strDeliveryDate) : that.strDeliveryDate != null)
            return false;
        return strIntimacyDate != null ? strIntimacyDate.equals(that.strIntimacyDate) : that.strIntimacyDate == null;
    }

    /**
     * Uses the same three fields as equals, so equal pairs share a hash; e.g. both dates null and
     * selected gives 31*0+0=0, then 31*0+1=1.
     */
    @Override
    public int hashCode() {
        int result = strDeliveryDate != null ? strDeliveryDate.hashCode() : 0;
        result = 31 * result + (strIntimacyDate != null ? strIntimacyDate.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }
}
