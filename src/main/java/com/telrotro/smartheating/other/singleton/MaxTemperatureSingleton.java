/*
 * Holds a process-wide maximum temperature and a network-support flag in one lazily created shared
 * object. Both fields start at -1, which marks them as not yet set.
 */
package com.telrotro.smartheating.other.singleton;

/**
 * 最大温度
 */
public class MaxTemperatureSingleton {
    public static MaxTemperatureSingleton instance =null;
    public  int temperature = -1;
    public int hardwareSupportNetwork = -1;

    public static MaxTemperatureSingleton getInstance() {
        // Creates the object on the first call, checking again inside the class lock before
        // constructing it.
        if (instance == null) {
            synchronized (MaxTemperatureSingleton.class) {
                if (instance == null) {
                    instance = new MaxTemperatureSingleton();
                }
            }
        }
        return instance;
    }
    /**
     * Clears the shared reference, so the next getInstance builds a fresh object with both fields
     * back at -1.
     */
    public void resetInstance() {
        instance = null;
    }

    public int getHardwareSupportNetwork() {
        return hardwareSupportNetwork;
    }

    public void setHardwareSupportNetwork(int hardwareSupportNetwork) {
        this.hardwareSupportNetwork = hardwareSupportNetwork;
    }

    /**
     * Reports 40 while unset. Stored values are ten times the input, so setTemperature(4) also
     * reads back 40.
     */
    public int getTemperature() {
        return temperature == -1 ? 40 : temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature*10;
    }
}
