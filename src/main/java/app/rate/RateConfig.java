package app.rate;

public class RateConfig {

    /**
     * Process-wide state shared by every rating dialog; these statics start over at false and 1 in
     * each new process.
     */
    public static boolean hasRated = false;
    public static int currentRating = 1;

    /**
     * <p>
     * Scales each component of a "#RRGGBB" colour by (100 + percent) / 100,
     * capping every component at 255.
     * </p>
     *
     * @param color   colour in "#RRGGBB" form
     * @param percent how much to add to each component, in percent
     * @return String hex value of the colour
     */
    public static String darkenColor(String color, int percent) {
        int white = 255;
        // Expects at least seven characters, with two hex digits per component; otherwise
        // substring or parseInt throws.
        int r = Integer.parseInt(color.substring(1, 3), 16);  // red
        int g = Integer.parseInt(color.substring(3, 5), 16);  // green
        int b = Integer.parseInt(color.substring(5, 7), 16);  // blue

        percent += 100;

        // Example: "#804020" with percent 50 scales by 150/100, giving c0, 60 and 30, so
        // "#c06030".
        r = ((r * percent) / 100);
        g = ((g * percent) / 100);
        b = ((b * percent) / 100);

        if (r >= white) {
            r = white;
        }
        if (g >= white) {
            g = white;
        }
        if (b >= white) {
            b = white;
        }
        String dark_color = "#";

        // Components below 16 give one hex digit, so a leading 0 keeps two digits each; letters
        // come out lowercase.
        if (Integer.toString(r, 16).length() == 1) {
            dark_color = dark_color + "0" + Integer.toString(r, 16);
        } else {
            dark_color = dark_color + Integer.toString(r, 16);
        }

        if (Integer.toString(g, 16).length() == 1) {
            dark_color = dark_color + "0" + Integer.toString(g, 16);
        } else {
            dark_color = dark_color + Integer.toString(g, 16);
        }

        if (Integer.toString(b, 16).length() == 1) {
            dark_color = dark_color + "0" + Integer.toString(b, 16);
        } else {
            dark_color = dark_color + Integer.toString(b, 16);
        }

        return dark_color;
    }

    /**
     * Receives the rating the user selected.
     **/
    public interface RatingCallback {

        void onRatingSelected(int rating);
    }
}
