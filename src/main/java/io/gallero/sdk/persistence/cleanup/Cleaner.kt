/*
 * A class with no members; SdkComponent exposes it as cleaner, SDKUIComponent as provideCleaner.
 */
package io.gallero.sdk.persistence.cleanup

class Cleaner
