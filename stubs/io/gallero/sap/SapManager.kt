// Stand-in for the maker's SapManager, outside code that no registry serves: its users only pass it on.
package io.gallero.sap

class SapManager
