package picker

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** The picture picker's result callback for picked media (onResult, onCancel). */
typealias MediaResultListener = OnResultCallbackListener<LocalMedia>
