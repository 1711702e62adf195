package model

/** An entry of the calculator lists: its key and the name shown. */
data class AminprotEntry(val value: Any, val name: String)
