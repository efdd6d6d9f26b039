/*
 * A class with no members; SdkComponent exposes it as hicScanner, SDKUIComponent as ehicScanner.
 */
package io.gallero.sdk.hicscanner

class HealthInsuranceCardScanner
