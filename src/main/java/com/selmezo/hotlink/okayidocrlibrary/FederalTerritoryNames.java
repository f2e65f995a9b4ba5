/*
 * Holds two public static strings with federal territory names, a short and a Kuala Lumpur form;
 * they are not final.
 */
package com.selmezo.hotlink.okayidocrlibrary;

public class FederalTerritoryNames {

    public static String federalTerritory = "Persekutuan";
    public static String federalTerritoryKl = "W. Persekutuan (KL)";
}
