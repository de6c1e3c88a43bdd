package types

import com.cylanix.android.awsdkutils.eventbus.FDType
import com.cylanix.android.awsdkutils.eventbus.TypeToken2

/** The bus type of an event or subscriber: its class, with the generic class that a [TypeToken2] carries. */
fun Any.toFDType(): FDType =
    if (this is TypeToken2) FDType(TypeToken2.getConcreteClass(this), clazz) else FDType(javaClass)
