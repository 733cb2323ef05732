package com.example.raccoon.dialogwidget.app.service.widget;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * State shared by the app's parts: the battery figures CoreService keeps current, whether the
 * extra features are on, and whether DrawboardActivity has opened.
 */
public final class CommonService {
    public static Battery battery = new Battery();
    public static boolean featureEnabled;
    public static boolean openingActivity;

    /**
     * The figures of the last ACTION_BATTERY_CHANGED broadcast, as the widgets show them.
     */
    public static class Battery {
        private String batCapacity = "";
        private String temperature = "";
        private String voltage = "";
        private String technology = "";
        private int status = BatteryManager.BATTERY_STATUS_UNKNOWN;

        public void update(Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            batCapacity = String.valueOf(scale > 0 ? level * 100 / scale : level);
            // Tenths of a degree and millivolts.
            temperature = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
            voltage = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f);
            technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        }

        public String getBatCapacity() {
            return batCapacity;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getTechnology() {
            return technology;
        }

        public int getStatus() {
            return status;
        }
    }
}
