// Stand-in for the extended Material icon ArrowBackIos (missing from material-icons-core): a plain back chevron.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.ArrowBackIos: ImageVector
    get() = arrowBackIos ?: materialIcon(name = "AutoMirrored.Filled.ArrowBackIos", autoMirror = true) {
        materialPath {
            moveTo(16.5f, 3.5f)
            lineTo(8.0f, 12.0f)
            lineTo(16.5f, 20.5f)
            lineTo(18.0f, 19.0f)
            lineTo(11.0f, 12.0f)
            lineTo(18.0f, 5.0f)
            close()
        }
    }.also { arrowBackIos = it }

private var arrowBackIos: ImageVector? = null
