package utils;

/**
 * Argument holder handed to new screens and fragments (MainOneFrg puts Id in its Bundle as "Id").
 */
public class IntentMsg {

    /**
     * Public and unvalidated, so it may hold null.
     */
    public String Id;

    public IntentMsg(String id) {
        Id = id;
    }
}
