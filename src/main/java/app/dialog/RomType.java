/*
 * Lists the ROM kinds MIUI, Flyme, Android6 and Non as plain constants.
 */
package app.dialog;

public enum RomType {

    MIUI,
    Flyme,
    Android6,
    Non,

}
