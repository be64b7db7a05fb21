package utils;

/**
 * Argument holder handed to new screens and fragments; Id is put in their Bundle/Intent as "Id".
 */
public class IntentMsg {

    public String Id;

    public IntentMsg(String id) {
        Id = id;
    }
}
