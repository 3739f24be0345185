/*
 * Serializable model of the home activity lists: a list of activities, each carrying an id, a
 * name, an image URL and a nested card style.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home activity lists; custom holds the electronic card activities.
 */
public class ActivityList implements Serializable {
    /**
     * Stays null when the JSON leaves it out; the getter returns it as is, with no empty list put
     * in its place.
     */
    public List<ActivityItem> custom;

    public List<ActivityItem> getCustom() {
        return custom;
    }

    /**
     * One activity with its card style.
     */
    public static class ActivityItem implements Serializable {
        public String activity_id;
        public String name;
        public String image_url;
        /**
         * Nested style object; it is null when absent, so callers should check it before reading
         * its image or background.
         */
        public ActivityStyle activity;

        public String getActivity_id() {
            return activity_id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public ActivityStyle getActivity() {
            return activity;
        }

        /**
         * Background image and colour of the card.
         */
        public static class ActivityStyle implements Serializable {
            public String image;
            /**
             * The colour stays as the server's text and is not parsed here.
             */
            public String background;

            public String getImage() {
                return image;
            }

            public String getBackground() {
                return background;
            }
        }
    }
}
