/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.taltevo.rest.contract;

public class KLSyncObject {

}
