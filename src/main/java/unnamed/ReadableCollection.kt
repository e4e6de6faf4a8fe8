package unnamed

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

/**
 * Only combines KDeclarationContainer and KAnnotatedElement and declares no members of its own.
 */
interface ReadableCollection<T>: KDeclarationContainer, KAnnotatedElement
