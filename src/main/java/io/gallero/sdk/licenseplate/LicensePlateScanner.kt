/*
 * Holds three mutable settings with defaults 2, 3 and CLASSIC; the two counts are plain ints, with
 * no range checks here.
 */
package io.gallero.sdk.licenseplate

/**
 * Keeps the settings of the licence plate recognizer: how many frames must agree on a result, how
 * many frames are accumulated at most, and the scan strategy.
 */
class LicensePlateScanner {

    var minimumNumberOfRequiredFramesWithEqualScanResult = 2

    var maximumNumberOfAccumulatedFrames = 3

    var scanStrategy = LicensePlateScanStrategy.CLASSIC
}
