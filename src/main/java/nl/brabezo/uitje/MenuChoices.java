/*
 * Holds fixed menu data for an event: six lists of dish names and a list of 109 guests, each a
 * MenuChoice carrying six integers named after those lists. Everything is static and built once
 * when the class loads, so callers read the fields directly with no instance or setup call. In the
 * data below, every integer in a MenuChoice is smaller than the size of the list with the same
 * name, so each one can serve as an index into that list. Nothing here checks that rule, so it
 * holds only as long as the data and lists are edited together.
 */
package nl.brabezo.uitje;

import java.util.Arrays;
import java.util.List;

/**
 * No state lives in instances; every member is static and read directly through the class name.
 */
public class MenuChoices {

    /**
     * Arrays.asList gives a fixed-size list backed by the array: set works, but add or remove
     * throws UnsupportedOperationException, so each list's size is fixed at class load. This list
     * has a single entry, and every vs value in choices is 0, its only index.
     */
    public static final List<String> vs = Arrays.asList(
            "Focaccia and Cheese Platter (to share)"
    );

    /**
     * Four entries, indexes 0 to 3. vh is the only column in choices whose values reach 3, so
     * shortening this list leaves those numbers without an entry, and reordering it changes which
     * string each stored number lands on.
     */
    public static final List<String> vh = Arrays.asList(
            "Rib-eye steak cooked in mushrooms with its own sauces, served with fries on the side",
            "Fresh tender grilled Chicken Breast topped with fresh tomatoes and mozzarella di bufala and a touch of basil pesto",
            "Salmon Escalope served with a green salad sand lemon zest, honey and yogurt sauce",
            "Vegetable lasagne"
    );

    /**
     * Three entries; vd values in choices run from 0 to 2, so each one lands on an existing entry.
     * Inserting a string in front shifts every later index by one.
     */
    public static final List<String> vd = Arrays.asList(
            "Chocolate Fudge",
            "Red Velvet cake",
            "Vanilla & White Chocolate"
    );

    /**
     * Three entries; zs values in choices stay within 0 to 2.
     */
    public static final List<String> zs = Arrays.asList(
            "Grilled vegetable and gozo cheese timbale, pesto genovese and balsamic reduction",
            "Salmon and herbed cream cheese paupiette, bitter green salad with lemon and lime dressing",
            "Air dried beef and rocket leaf salad, confit tomatoes, parmesan shaving"
    );

    public static final List<String> zh = Arrays.asList(
            "Oven baked lemon and herb grouper, roast Mediterranean vegetables, parsley potatoes, sage butter",
            "Pan fried pork fillet in garlic and rosemary,vegetable ratatouille and fondant potatoes",
            "Roast aubergine roulade stuffed with ricotta, spring onions, red peppers and herbs accompanied with pomme pour\u00e9 and yellow pepper reduction [V]"
    );

    /**
     * Three entries; zd values in choices stay within 0 to 2.
     */
    public static final List<String> zd = Arrays.asList(
            "Date and orange tart, ricotta and almond mousse,winter berry sorbet",
            "Pistachio and orange mousse, macaroon and blueberry tart,aniseed and berry reduction",
            "White chocolate and coconut parfait,milk chocolate tart, mango sorbet"
    );

    /**
     * 109 entries in ascending guest order, whose integer arguments follow the constructor order
     * vs, vh, vd, zs, zh, zd. For example, Guest 001 has vh 1 and zs 1; index 1 of vh is the
     * grilled chicken breast string and index 1 of zs is the salmon paupiette string.
     */
    public static final List<MenuChoice> choices = Arrays.asList(
            new MenuChoice("Guest 001", 0, 1, 1, 1, 0, 1),
            new MenuChoice("Guest 002", 0, 0, 0, 2, 0, 1),
            new MenuChoice("Guest 003", 0, 2, 1, 0, 0, 0),
            new MenuChoice("Guest 004", 0, 0, 0, 0, 0, 0),
            new MenuChoice("Guest 005", 0, 0, 1, 0, 1, 0),
            new MenuChoice("Guest 006", 0, 1, 0, 0, 0, 1),
            new MenuChoice("Guest 007", 0, 1, 0, 0, 0, 2),
            new MenuChoice("Guest 008", 0, 2, 0, 2, 1, 2),
            new MenuChoice("Guest 009", 0, 0, 0, 1, 0, 2),
            new MenuChoice("Guest 010", 0, 0, 1, 2, 1, 0),
            new MenuChoice("Guest 011", 0, 2, 1, 2, 1, 1),
            new MenuChoice("Guest 012", 0, 1, 0, 1, 1, 2),
            new MenuChoice("Guest 013", 0, 0, 1, 0, 0, 1),
            new MenuChoice("Guest 014", 0, 0, 2, 2, 1, 2),
            new MenuChoice("Guest 015", 0, 2, 2, 1, 1, 2),
            new MenuChoice("Guest 016", 0, 0, 0, 1, 0, 0),
            new MenuChoice("Guest 017", 0, 0, 1, 2, 0, 1),
            new MenuChoice("Guest 018", 0, 0, 2, 1, 1, 1),
            new MenuChoice("Guest 019", 0, 0, 1, 1, 1, 0),
            new MenuChoice("Guest 020", 0, 0, 0, 2, 1, 2),
            new MenuChoice("Guest 021", 0, 1, 0, 2, 0, 2),
            new MenuChoice("Guest 022", 0, 0, 0, 1, 0, 2),
            new MenuChoice("Guest 023", 0, 3, 0, 0, 2, 1),
            new MenuChoice("Guest 024", 0, 1, 0, 1, 2, 2),
            new MenuChoice("Guest 025", 0, 0, 0, 2, 1, 1),
            new MenuChoice("Guest 026", 0, 0, 1, 1, 2, 1),
            new MenuChoice("Guest 027", 0, 0, 0, 1, 1, 2),
            new MenuChoice("Guest 028", 0, 2, 0, 2, 1, 2),
            new MenuChoice("Guest 029", 0, 0, 0, 0, 0, 1),
            new MenuChoice("Guest 030", 0, 1, 2, 0, 0, 1),
            new MenuChoice("Guest 031", 0, 1, 0, 1, 1, 1),
            new MenuChoice("Guest 032", 0, 3, 2, 2, 1, 2),
            new MenuChoice("Guest 033", 0, 2, 1, 2, 1, 2),
            new MenuChoice("Guest 034", 0, 1, 0, 1, 0, 2),
            new MenuChoice("Guest 035", 0, 1, 1, 2, 1, 2),
            new MenuChoice("Guest 036", 0, 0, 0, 1, 0, 1),
            new MenuChoice("Guest 037", 0, 1, 0, 2, 1, 1),
            new MenuChoice("Guest 038", 0, 0, 1, 2, 2, 2),
            new MenuChoice("Guest 039", 0, 3, 1, 0, 2, 1),
            new MenuChoice("Guest 040", 0, 1, 0, 0, 2, 1),
            new MenuChoice("Guest 041", 0, 2, 1, 0, 2, 1),
            new MenuChoice("Guest 042", 0, 2, 0, 2, 2, 2),
            new MenuChoice("Guest 043", 0, 1, 0, 2, 1, 2),
            new MenuChoice("Guest 044", 0, 1, 2, 1, 1, 2),
            new MenuChoice("Guest 045", 0, 0, 2, 2, 0, 1),
            new MenuChoice("Guest 046", 0, 3, 0, 1, 1, 1),
            new MenuChoice("Guest 047", 0, 2, 1, 1, 2, 2),
            new MenuChoice("Guest 048", 0, 0, 1, 1, 1, 1),
            new MenuChoice("Guest 049", 0, 1, 0, 2, 1, 1),
            new MenuChoice("Guest 050", 0, 0, 0, 2, 1, 0),
            new MenuChoice("Guest 051", 0, 0, 0, 2, 0, 1),
            new MenuChoice("Guest 052", 0, 2, 0, 2, 1, 2),
            new MenuChoice("Guest 053", 0, 0, 0, 0, 0, 2),
            new MenuChoice("Guest 054", 0, 2, 2, 1, 1, 2),
            new MenuChoice("Guest 055", 0, 0, 0, 2, 1, 0),
            new MenuChoice("Guest 056", 0, 2, 1, 0, 0, 2),
            new MenuChoice("Guest 057", 0, 2, 1, 0, 1, 1),
            new MenuChoice("Guest 058", 0, 0, 0, 2, 1, 1),
            new MenuChoice("Guest 059", 0, 2, 2, 0, 1, 1),
            new MenuChoice("Guest 060", 0, 0, 1, 2, 1, 0),
            new MenuChoice("Guest 061", 0, 2, 1, 1, 2, 2),
            new MenuChoice("Guest 062", 0, 0, 1, 1, 2, 2),
            new MenuChoice("Guest 063", 0, 1, 1, 0, 2, 1),
            new MenuChoice("Guest 064", 0, 1, 1, 1, 0, 1),
            new MenuChoice("Guest 065", 0, 2, 1, 0, 0, 0),
            new MenuChoice("Guest 066", 0, 1, 0, 2, 1, 2),
            new MenuChoice("Guest 067", 0, 1, 0, 2, 1, 1),
            new MenuChoice("Guest 068", 0, 2, 0, 0, 0, 0),
            new MenuChoice("Guest 069", 0, 0, 0, 2, 1, 2),
            new MenuChoice("Guest 070", 0, 0, 0, 1, 0, 2),
            new MenuChoice("Guest 071", 0, 2, 1, 1, 0, 2),
            new MenuChoice("Guest 072", 0, 0, 2, 2, 1, 1),
            new MenuChoice("Guest 073", 0, 2, 1, 2, 1, 2),
            new MenuChoice("Guest 074", 0, 2, 0, 0, 2, 2),
            new MenuChoice("Guest 075", 0, 0, 1, 2, 1, 0),
            new MenuChoice("Guest 076", 0, 2, 1, 2, 2, 1),
            new MenuChoice("Guest 077", 0, 1, 0, 1, 0, 1),
            new MenuChoice("Guest 078", 0, 0, 0, 0, 1, 1),
            new MenuChoice("Guest 079", 0, 3, 2, 0, 2, 2),
            new MenuChoice("Guest 080", 0, 2, 0, 0, 1, 2),
            new MenuChoice("Guest 081", 0, 2, 0, 2, 1, 1),
            new MenuChoice("Guest 082", 0, 0, 2, 2, 1, 2),
            new MenuChoice("Guest 083", 0, 0, 2, 1, 1, 2),
            new MenuChoice("Guest 084", 0, 0, 0, 1, 0, 2),
            new MenuChoice("Guest 085", 0, 0, 0, 2, 0, 1),
            new MenuChoice("Guest 086", 0, 1, 1, 2, 1, 0),
            new MenuChoice("Guest 087", 0, 1, 0, 2, 1, 1),
            new MenuChoice("Guest 088", 0, 0, 0, 1, 1, 1),
            new MenuChoice("Guest 089", 0, 0, 0, 1, 1, 1),
            new MenuChoice("Guest 090", 0, 0, 0, 1, 1, 1),
            new MenuChoice("Guest 091", 0, 0, 0, 2, 1, 2),
            new MenuChoice("Guest 092", 0, 0, 1, 1, 1, 1),
            new MenuChoice("Guest 093", 0, 2, 0, 0, 0, 1),
            new MenuChoice("Guest 094", 0, 0, 0, 2, 1, 2),
            new MenuChoice("Guest 095", 0, 1, 1, 0, 2, 0),
            new MenuChoice("Guest 096", 0, 0, 0, 0, 1, 0),
            new MenuChoice("Guest 097", 0, 2, 0, 0, 0, 0),
            new MenuChoice("Guest 098", 0, 0, 1, 0, 0, 0),
            new MenuChoice("Guest 099", 0, 3, 2, 1, 2, 1),
            new MenuChoice("Guest 100", 0, 0, 0, 2, 0, 2),
            new MenuChoice("Guest 101", 0, 0, 2, 1, 2, 2),
            new MenuChoice("Guest 102", 0, 0, 1, 2, 0, 2),
            new MenuChoice("Guest 103", 0, 0, 1, 2, 1, 0),
            new MenuChoice("Guest 104", 0, 2, 0, 2, 1, 1),
            new MenuChoice("Guest 105", 0, 0, 1, 1, 1, 2),
            new MenuChoice("Guest 106", 0, 0, 0, 2, 1, 1),
            new MenuChoice("Guest 107", 0, 2, 0, 0, 1, 2),
            new MenuChoice("Guest 108", 0, 0, 0, 2, 1, 2),
            new MenuChoice("Guest 109", 0, 0, 1, 2, 1, 1)
    );

    /**
     * Plain record with public mutable fields and no range checks, so a number is stored as given
     * even if it exceeds the size of the matching list.
     */
    public static class MenuChoice {
        /**
         * naam is the only text of the entry and is what toString returns.
         */
        public String naam;
        public int vs;
        public int vh;
        public int vd;
        public int zs;
        public int zh;
        public int zd;

        /**
         * Arguments are assigned in the order the fields are declared, so swapping two arguments
         * moves a value into another column without any error.
         */
        public MenuChoice(String naam, int vs, int vh, int vd, int zs, int zh, int zd) {
            this.naam = naam;
            this.vs = vs;
            this.vh = vh;
            this.vd = vd;
            this.zs = zs;
            this.zh = zh;
            this.zd = zd;
        }

        /**
         * Returns only naam, so anything that turns a MenuChoice into text via toString shows just
         * the guest label and none of the numbers.
         */
        @Override
        public String toString() {
            return naam;
        }
    }
}
