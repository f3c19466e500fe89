package com.example.librarycore.bean;

/**
 * Declares no fields or methods. It is named only by OptionsApi.getConductor, which nobody calls.
 */
public class ConductorBean {
}
