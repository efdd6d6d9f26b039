// Stand-in for the maker's MultipleObjectsDetector, outside code that no registry serves: its users only pass it on.
package io.gallero.multipleobjectsscanner

class MultipleObjectsDetector
