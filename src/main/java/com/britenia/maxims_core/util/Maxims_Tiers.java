/*
 * Declares the Maxims_Tiers class, which has no fields or methods.
 */
package com.britenia.maxims_core.util;

public class Maxims_Tiers {}
