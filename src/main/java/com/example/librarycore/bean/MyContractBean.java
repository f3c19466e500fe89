/*
 * Declares a class with no fields or methods, so instances carry no state.
 */
package com.example.librarycore.bean;

public class MyContractBean {
}
