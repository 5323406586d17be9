package app.structure

/** A Java declaration whose annotations can be read. */
interface AnnotationOwner
