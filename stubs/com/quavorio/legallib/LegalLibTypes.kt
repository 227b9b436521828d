package com.quavorio.legallib

/**
 * Stand-in for the types of the maker's legal library (no registry serves it): the legal pages
 * it hands out.
 */
object LegalLibTypes {
    enum class DocumentKind { EULA, PRIVACY }
}
