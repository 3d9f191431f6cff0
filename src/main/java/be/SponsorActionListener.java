/*
 * Each callback takes the advert's id as a string plus one row value: an end date, a renewal flag
 * or the display state.
 */
package be;

/**
 * Row actions of the sponsor list (SponsorAdapter): the admin's renewal reminder, opening an advert
 * for editing (true when it is not displayed, so it is a renewal) and the show/hide switch.
 */
public interface SponsorActionListener {
    void onSelect(String id, String endDate);

    void onEdit(String id, boolean fromRenew);

    void onDelete(String id, String isDisplay);
}
