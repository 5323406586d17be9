package app.session

/** The media image of a native ad's assets. */
class ImageSpec
