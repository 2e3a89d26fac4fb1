package model;

/**
 * Base report result.
 *
 */
public class BaseResult {

    /** Whether successfully reported. */
    public boolean success = false;

    /** resultCode */
    public String  resultCode = "";

}
