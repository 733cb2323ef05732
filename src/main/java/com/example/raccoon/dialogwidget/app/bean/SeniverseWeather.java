/*
 * Holds Seniverse's current-weather JSON reply as nested objects: each result pairs a location
 * with its current conditions. There are only getters, and the fields keep the JSON names, so the
 * values come from parsing.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * Seniverse's answer for the weather now: one result per location asked for.
 */
public class SeniverseWeather {
    /**
     * Holds one entry per location in the request; it is null if the reply has no results.
     */
    private List<ResultsDTO> results;

    public List<ResultsDTO> getResults() {
        return results;
    }

    public static class ResultsDTO {
        private LocationDTO location;
        private NowDTO now;

        public LocationDTO getLocation() {
            return location;
        }

        public NowDTO getNow() {
            return now;
        }
    }

    public static class LocationDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Temperature, weather text and weather icon code.
     */
    public static class NowDTO {
        /**
         * All three figures stay text, just as the reply gives them.
         */
        private String temperature;
        private String text;
        private String code;

        public String getTemperature() {
            return temperature;
        }

        public String getText() {
            return text;
        }

        public String getCode() {
            return code;
        }
    }
}
