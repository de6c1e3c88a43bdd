package annotations

import metadata.AnnotationNames
import naming.ClassId
import naming.ClassIdFactory

abstract class MetaAnnotations {
    companion object {

        @JvmField
        val repeatableAnnotationClassIds: LinkedHashSet<ClassId> = listOf(
            AnnotationNames.FIRST_META_ANNOTATION,
            AnnotationNames.SECOND_META_ANNOTATION,
            AnnotationNames.THIRD_META_ANNOTATION,
            AnnotationNames.FOURTH_META_ANNOTATION,
            AnnotationNames.FIFTH_META_ANNOTATION,
            AnnotationNames.SIXTH_META_ANNOTATION
        ).mapTo(LinkedHashSet()) { ClassIdFactory.create(it) }

        @JvmField
        val repeatableAnnotation: ClassId = ClassIdFactory.create(AnnotationNames.REPEATABLE_ANNOTATION)
    }
}
