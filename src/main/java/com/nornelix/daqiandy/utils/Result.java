/*
 * Base type for result values; ErrorResult is its failure case.
 */
package com.nornelix.daqiandy.utils;

abstract public class Result {
}
