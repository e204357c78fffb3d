/*
 * Plain bean that fastjson writes to JSON when an event is stored and reads back when the queue is
 * read. Collector sets only custom and time; event, distinct_id, anonymous_id and properties keep
 * their defaults there. Properties groups device and library descriptor strings.
 */
package com.brarolix.hkr.collect.param;

public class EventParam {
    private String event;
    private Properties properties;
    /**
     * The snake_case names pass unchanged through the accessors, so they are the property names
     * fastjson uses.
     */
    private String distinct_id;
    private String anonymous_id;
    /**
     * Epoch milliseconds taken from System.currentTimeMillis when track runs; readContent does not
     * carry it into the upload.
     */
    private long time;
    /**
     * Arbitrary payload; after the JSON round trip it comes back as whatever fastjson builds for
     * an Object target, which need not be the caller's own class.
     */
    private Object custom;

    public String getAnonymous_id() {
        return anonymous_id;
    }

    public void setAnonymous_id(String anonymous_id) {
        this.anonymous_id = anonymous_id;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getDistinct_id() {
        return distinct_id;
    }

    public void setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Object getCustom() {
        return custom;
    }

    public void setCustom(Object custom) {
        this.custom = custom;
    }

    /**
     * Static nested class, so fastjson can build it without an enclosing EventParam instance; each
     * field is an independent, nullable string.
     */
    public static class Properties {
        /**
         * The $-prefixed names also pass unchanged through the get$ and set$ accessors below.
         */
        private String $model;
        private String $manufacturer;
        private String $lib_version;
        private String $os;
        private String $app_version;
        private String $screen_name;
        private String $os_version;
        private String $lib;

        public String get$model() {
            return $model;
        }

        public void set$model(String $model) {
            this.$model = $model;
        }

        public String get$manufacturer() {
            return $manufacturer;
        }

        public void set$manufacturer(String $manufacturer) {
            this.$manufacturer = $manufacturer;
        }

        public String get$lib_version() {
            return $lib_version;
        }

        public void set$lib_version(String $lib_version) {
            this.$lib_version = $lib_version;
        }

        public String get$os() {
            return $os;
        }

        public void set$os(String $os) {
            this.$os = $os;
        }

        public String get$app_version() {
            return $app_version;
        }

        public void set$app_version(String $app_version) {
            this.$app_version = $app_version;
        }

        public String get$screen_name() {
            return $screen_name;
        }

        public void set$screen_name(String $screen_name) {
            this.$screen_name = $screen_name;
        }

        public String get$os_version() {
            return $os_version;
        }

        public void set$os_version(String $os_version) {
            this.$os_version = $os_version;
        }

        public String get$lib() {
            return $lib;
        }

        public void set$lib(String $lib) {
            this.$lib = $lib;
        }
    }
}
