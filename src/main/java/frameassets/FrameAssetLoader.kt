package frameassets

/** Loads a frame animation whose frames are image files in a folder, each drawn at one size. */
interface FrameAssetLoader {
    /** The first [frameCount] frames of the folder [path], in name order, at [width] x [height]; a handle to them. */
    fun load(width: Int, height: Int, frameCount: Int, path: String): Any
}
