package app.theme2

import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import org.koin.dsl.bind
import org.koin.dsl.binds
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState
import app.di.definitions.DefinitionFactory
import geometry.OffsetFactory
import instances.SingleDefinition
import kotlin.reflect.KClass
import modules.Lazy
import org.json.JSONObject
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.bridge.ContainerPlugin
import registry.KoinDefaults
import responses.ResponseWrapper
import services.ServiceApi
import services.ServiceContract
import services.ServiceImpl
import app.dispatch4.MapState
import app.theme.ColorScheme
import org.koin.core.definition.KoinDefinition

// Runs the lambda body selected by caseIndex.
class ColorSchemeModifier(@JvmField val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it expects, so a wrong type throws ClassCastException. A
     * null p1 also throws for any non-null cast. Branches that fill a ColorScheme mutate it in
     * place and return Unit. Every matched branch returns, so only an unmatched caseIndex reaches
     * the Base64 step at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // This branch assigns only the slots listed below. All other slots keep whatever
                // an earlier pass set, so the result depends on which branch ran before it on the
                // same scheme.
                val scheme = p1 as ColorScheme
                // Compose Color has both an Int and a Long constructor, both taking a packed ARGB
                // value. Values that do not fit in a signed Int need the L suffix to reach the
                // Long overload. Keep that suffix when editing a literal.
                scheme.R = Color(4283257171L)
                scheme.Z = Color(4278214600L)
                scheme.a0 = Color(4278205825L)
                scheme.q0 = Color(4293587190L)
                scheme.s0 = Color(4294441983L)
                scheme.v0 = Color(4278214600L)
                scheme.w0 = Color(4278205825L)
                scheme.K0 = Color(4278214600L)
                scheme.S0 = Color(4278214600L)
                scheme.a1 = Color(4278214600L)
                scheme.i1 = Color(4278214600L)
                scheme.q1 = Color(4278214600L)
                scheme.y1 = Color(4278214600L)
                scheme.G1 = Color(4278214600L)
                scheme.q2 = Color(4294441983L)
                scheme.Q2 = Color(4278214600L)
                scheme.E3 = Color(4294441983L)
                scheme.Z3 = Color(4294441983L)
                scheme.b4 = Color(4283257171L)
                scheme.o4 = Color(4283257171L)
                scheme.N4 = Color(4278205825L)
                scheme.O4 = Color(4278214600L)
                scheme.P4 = Color(4283257171L)
                scheme.Q4 = Color(4283257171L)
                scheme.R4 = Color(4283257171L)
                scheme.T4 = Color(4278205825L)
                scheme.U4 = Color(4278214600L)
                scheme.Z4 = Color(4278205825L)
                scheme.a5 = Color(4278214600L)

                return Unit
            }
            1 -> {
                // This branch sets most slots but never q5. A scheme filled only by this branch
                // keeps its previous q5.
                val scheme = p1 as ColorScheme
                scheme.P = Color(4294967295L)
                scheme.Q = Color(4291744987L)
                scheme.R = Color(4288060835L)
                scheme.S = Color(872415231)
                scheme.T = Color(4278261304L)
                scheme.W = Color(4291220449L)
                scheme.X = Color(234881023)
                scheme.Y = Color(218761738)
                scheme.Z = Color(4281045247L)
                scheme.a0 = Color(4278214600L)
                scheme.b0 = Color(4278848010L)
                scheme.c0 = Color(4280032541L)
                scheme.d0 = Color(4281019694L)
                scheme.e0 = Color(234881023)
                scheme.f0 = Color(4282138176L)
                scheme.h0 = Color(4282138176L)
                scheme.i0 = Color(657930)
                scheme.k0 = Color(4278848010L)
                scheme.n0 = Color(657930)
                scheme.o0 = Color(4280032541L)
                scheme.q0 = Color(4281019694L)
                scheme.r0 = Color(4284788479L)
                scheme.s0 = Color(4281019694L)
                scheme.t0 = Color(4293587190L)
                scheme.v0 = Color(4281045247L)
                scheme.w0 = Color(4278214600L)
                scheme.x0 = Color(4293552245L)
                scheme.y0 = Color(4291962937L)
                scheme.D0 = Color(4278210211L)
                scheme.E0 = Color(4278199888L)
                scheme.F0 = Color(4278210211L)
                scheme.H0 = Color(4294967295L)
                scheme.I0 = Color(4288269055L)
                scheme.K0 = Color(4294967295L)
                scheme.L0 = Color(4278213923L)
                scheme.M0 = Color(4278201873L)
                scheme.N0 = Color(4278213923L)
                scheme.P0 = Color(4294967295L)
                scheme.Q0 = Color(4286568865L)
                scheme.S0 = Color(4294967295L)
                scheme.T0 = Color(4285882624L)
                scheme.U0 = Color(4283121408L)
                scheme.V0 = Color(4285882624L)
                scheme.W0 = Color(4294967295L)
                scheme.X0 = Color(4294967295L)
                scheme.Y0 = Color(4294958126L)
                scheme.Z0 = Color(4294967295L)
                scheme.a1 = Color(4294967295L)
                scheme.b1 = Color(4288956416L)
                scheme.c1 = Color(4285083136L)
                scheme.d1 = Color(4288956416L)
                scheme.e1 = Color(4294967295L)
                scheme.f1 = Color(4294967295L)
                scheme.g1 = Color(4294948734L)
                scheme.h1 = Color(4294967295L)
                scheme.i1 = Color(4294967295L)
                scheme.j1 = Color(4288938019L)
                scheme.k1 = Color(4282384909L)
                scheme.l1 = Color(4288938019L)
                scheme.n1 = Color(4294967295L)
                scheme.o1 = Color(4294023329L)
                scheme.q1 = Color(4294967295L)
                scheme.r1 = Color(4283257171L)
                scheme.s1 = Color(4281019694L)
                scheme.t1 = Color(4283257171L)
                scheme.u1 = Color(4294967295L)
                scheme.v1 = Color(4294967295L)
                scheme.w1 = Color(4291744987L)
                scheme.x1 = Color(4294967295L)
                scheme.y1 = Color(4294967295L)
                scheme.z1 = Color(4284547483L)
                scheme.A1 = Color(4281729115L)
                scheme.B1 = Color(4284547483L)
                scheme.D1 = Color(4294967295L)
                scheme.E1 = Color(4292130558L)
                scheme.G1 = Color(4294967295L)
                scheme.K1 = Color(872415231)
                scheme.O1 = Color(4282138176L)
                scheme.S1 = Color(657930)
                scheme.W1 = Color(872415231)
                scheme.a2 = Color(4282138176L)
                scheme.e2 = Color(657930)
                scheme.f2 = Color(4281045247L)
                scheme.g2 = Color(4281045247L)
                scheme.i2 = Color(872415231)
                scheme.j2 = Color(657930)
                scheme.k2 = Color(4278199888L)
                scheme.l2 = Color(4278214600L)
                scheme.m2 = Color(657930)
                scheme.n2 = Color(4278214600L)
                scheme.o2 = Color(4278214600L)
                scheme.p2 = Color(4278214600L)
                scheme.q2 = Color(4281019694L)
                scheme.u2 = Color(872415231)
                scheme.v2 = Color(657930)
                scheme.x2 = Color(4278214600L)
                scheme.y2 = Color(657930)
                scheme.B2 = Color(657930)
                scheme.C2 = Color(4281019694L)
                scheme.G2 = Color(872415231)
                scheme.I2 = Color(4288938019L)
                scheme.J2 = Color(4286775324L)
                scheme.K2 = Color(4282138176L)
                scheme.M2 = Color(4288938019L)
                scheme.N2 = Color(4286775324L)
                scheme.O2 = Color(657930)
                scheme.P2 = Color(4281045247L)
                scheme.Q2 = Color(4278218987L)
                scheme.S2 = Color(4282138176L)
                scheme.T2 = Color(657930)
                scheme.U2 = Color(4278199888L)
                scheme.W2 = Color(657930)
                scheme.X2 = Color(657930)
                scheme.Y2 = Color(657930)
                scheme.Z2 = Color(657930)
                scheme.a3 = Color(657930)
                scheme.b3 = Color(4294023329L)
                scheme.c3 = Color(4294023329L)
                scheme.e3 = Color(872415231)
                scheme.f3 = Color(657930)
                scheme.g3 = Color(4282384909L)
                scheme.h3 = Color(4288938019L)
                scheme.i3 = Color(657930)
                scheme.j3 = Color(657930)
                scheme.k3 = Color(657930)
                scheme.l3 = Color(657930)
                scheme.m3 = Color(657930)
                scheme.n3 = Color(4280032541L)
                scheme.o3 = Color(4278210211L)
                scheme.p3 = Color(4281045247L)
                scheme.q3 = Color(4278218987L)
                scheme.r3 = Color(4278218987L)
                scheme.s3 = Color(4278218987L)
                scheme.t3 = Color(4283257171L)
                scheme.u3 = Color(4281019694L)
                scheme.v3 = Color(4278213923L)
                scheme.w3 = Color(4288938019L)
                scheme.B3 = Color(4278214600L)
                scheme.C3 = Color(4278214600L)
                scheme.D3 = Color(4283257171L)
                scheme.E3 = Color(4281019694L)
                scheme.F3 = Color(4278213923L)
                scheme.G3 = Color(4288938019L)
                scheme.H3 = Color(657930)
                scheme.I3 = Color(657930)
                scheme.J3 = Color(657930)
                scheme.K3 = Color(4278261304L)
                scheme.L3 = Color(4278261304L)
                scheme.M3 = Color(4278261304L)
                scheme.N3 = Color(657930)
                scheme.O3 = Color(872415231)
                scheme.P3 = Color(4278261304L)
                scheme.Q3 = Color(4278261304L)
                scheme.R3 = Color(4280032541L)
                scheme.S3 = Color(4281019694L)
                scheme.T3 = Color(4282138176L)
                scheme.U3 = Color(4282384909L)
                scheme.V3 = Color(4282138176L)
                scheme.X3 = Color(4278210211L)
                scheme.Y3 = Color(4288938019L)
                scheme.Z3 = Color(4281019694L)
                scheme.a4 = Color(4291744987L)
                scheme.b4 = Color(4288060835L)
                scheme.c4 = Color(4288269055L)
                scheme.d4 = Color(4294023329L)
                scheme.e4 = Color(872415231)
                scheme.f4 = Color(4294967295L)
                scheme.g4 = Color(4288269055L)
                scheme.h4 = Color(4294023329L)
                scheme.i4 = Color(872415231)
                scheme.j4 = Color(4283257171L)
                scheme.k4 = Color(4288938019L)
                scheme.l4 = Color(4288956416L)
                scheme.m4 = Color(4278210211L)
                scheme.n4 = Color(4278213923L)
                scheme.o4 = Color(4288060835L)
                scheme.p4 = Color(4288269055L)
                scheme.q4 = Color(4294023329L)
                scheme.r4 = Color(872415231)
                scheme.s4 = Color(4294967295L)
                scheme.t4 = Color(4294967295L)
                scheme.u4 = Color(4278261304L)
                scheme.v4 = Color(4278261304L)
                scheme.w4 = Color(4278848010L)
                scheme.x4 = Color(452984831)
                scheme.y4 = Color(1308622847)
                scheme.z4 = Color(4284788479L)
                scheme.A4 = Color(4281045247L)
                scheme.B4 = Color(4281019694L)
                scheme.D4 = Color(4294967295L)
                scheme.E4 = Color(4278261304L)
                scheme.F4 = Color(4278261304L)
                scheme.G4 = Color(4278848010L)
                scheme.H4 = Color(657930)
                scheme.I4 = Color(1308622847)
                scheme.J4 = Color(4284788479L)
                scheme.K4 = Color(4281045247L)
                scheme.L4 = Color(4281019694L)
                scheme.M4 = Color(4294967295L)
                scheme.N4 = Color(4278214600L)
                scheme.O4 = Color(4281045247L)
                scheme.P4 = Color(4288060835L)
                scheme.Q4 = Color(4288060835L)
                scheme.R4 = Color(4288060835L)
                scheme.S4 = Color(657930)
                scheme.T4 = Color(4278214600L)
                scheme.U4 = Color(4281045247L)
                scheme.V4 = Color(657930)
                scheme.W4 = Color(657930)
                scheme.X4 = Color(657930)
                scheme.Y4 = Color(4294967295L)
                scheme.Z4 = Color(4278214600L)
                scheme.a5 = Color(4281045247L)
                scheme.h5 = Color(657930)
                scheme.i5 = Color(4293587190L)
                scheme.j5 = Color(4293587190L)
                scheme.k5 = Color(657930)
                scheme.l5 = Color(657930)
                scheme.m5 = Color(657930)
                // In Compose, an infinite end coordinate is resolved against the drawn area, so
                // this gradient runs across the full width whatever the size. The y of 0 keeps it
                // horizontal.
                val colors = listOf<Color>(Color(657930), Color(4280032541L))
                val horizontalBrush = Brush.linearGradient(colors, Offset.Zero, OffsetFactory.offset(java.lang.Float.POSITIVE_INFINITY, 0f))

                scheme.r5 = horizontalBrush
                // Same stops as r5, but the infinite y makes the gradient run top to bottom over
                // the full height.
                val verticalBrush = Brush.linearGradient(listOf<Color>(Color(657930), Color(4280032541L)), Offset.Zero, OffsetFactory.offset(0f, java.lang.Float.POSITIVE_INFINITY))

                scheme.s5 = verticalBrush
                return Unit
            }
            2 -> {
                // Unlike branch 1, this branch also fills the single-letter slots a through E and
                // sets q5. It is a superset rather than a variant of branch 1.
                val scheme = p1 as ColorScheme
                scheme.a = Color(4293877760L)
                scheme.b = Color(4294960593L)
                scheme.c = Color(4287514904L)
                scheme.d = Color(4278536817L)
                scheme.e = Color(4289975519L)
                scheme.f = Color(4278523685L)
                scheme.j = Color(4278528085L)
                scheme.k = Color(4278528085L)
                scheme.l = Color(4294963944L)
                scheme.m = Color(4294960593L)
                scheme.n = Color(4294953893L)
                scheme.o = Color(4294946938L)
                scheme.p = Color(4294939982L)
                scheme.q = Color(4293877760L)
                scheme.r = Color(4291382792L)
                scheme.s = Color(4287514904L)
                scheme.t = Color(4284363284L)
                scheme.u = Color(4281408782L)
                scheme.v = Color(4293325300L)
                scheme.w = Color(4289975519L)
                scheme.x = Color(4286625738L)
                scheme.y = Color(4283275957L)
                scheme.z = Color(4278218389L)
                scheme.A = Color(4278536817L)
                scheme.B = Color(4278464861L)
                scheme.C = Color(4279641920L)
                scheme.D = Color(4278722352L)
                scheme.E = Color(4278523685L)
                scheme.P = Color(4294967295L)
                scheme.Q = Color(4291744987L)
                scheme.R = Color(4288060835L)
                scheme.S = Color(872415231)
                scheme.T = Color(4278261304L)
                scheme.V = Color(4293877760L)
                scheme.W = Color(4289975519L)
                scheme.X = Color(234881023)
                scheme.Y = Color(218761738)
                scheme.Z = Color(4284788479L)
                scheme.a0 = Color(4278218987L)
                scheme.b0 = Color(4279641920L)
                scheme.c0 = Color(4278523685L)
                scheme.d0 = Color(4278722352L)
                scheme.e0 = Color(234881023)
                scheme.f0 = Color(4278464861L)
                scheme.h0 = Color(4278464861L)
                scheme.i0 = Color(657930)
                scheme.k0 = Color(4278848010L)
                scheme.m0 = Color(4293877760L)
                scheme.n0 = Color(657930)
                scheme.o0 = Color(4278523685L)
                scheme.p0 = Color(4285165427L)
                scheme.q0 = Color(4283257171L)
                scheme.r0 = Color(4284788479L)
                scheme.s0 = Color(452984831)
                scheme.t0 = Color(4293587190L)
                scheme.u0 = Color(4293877760L)
                scheme.v0 = Color(4284788479L)
                scheme.w0 = Color(4278218987L)
                scheme.x0 = Color(4293552245L)
                scheme.y0 = Color(4291962937L)
                scheme.D0 = Color(4278210211L)
                scheme.E0 = Color(4278199888L)
                scheme.F0 = Color(4278210211L)
                scheme.H0 = Color(4294967295L)
                scheme.I0 = Color(4288269055L)
                scheme.K0 = Color(4294967295L)
                scheme.L0 = Color(4278213923L)
                scheme.M0 = Color(4278201873L)
                scheme.N0 = Color(4278213923L)
                scheme.P0 = Color(4294967295L)
                scheme.Q0 = Color(4286568865L)
                scheme.S0 = Color(4294967295L)
                scheme.T0 = Color(4285882624L)
                scheme.U0 = Color(4283121408L)
                scheme.V0 = Color(4285882624L)
                scheme.W0 = Color(4294967295L)
                scheme.X0 = Color(4294967295L)
                scheme.Y0 = Color(4294958126L)
                scheme.Z0 = Color(4294967295L)
                scheme.a1 = Color(4294967295L)
                scheme.b1 = Color(4288956416L)
                scheme.c1 = Color(4285083136L)
                scheme.d1 = Color(4288956416L)
                scheme.e1 = Color(4294967295L)
                scheme.f1 = Color(4294967295L)
                scheme.g1 = Color(4294948734L)
                scheme.h1 = Color(4294967295L)
                scheme.i1 = Color(4294967295L)
                scheme.j1 = Color(4288938019L)
                scheme.k1 = Color(4282384909L)
                scheme.l1 = Color(4288938019L)
                scheme.n1 = Color(4294967295L)
                scheme.o1 = Color(4294023329L)
                scheme.q1 = Color(4294967295L)
                scheme.r1 = Color(4285165427L)
                scheme.s1 = Color(4281019694L)
                scheme.t1 = Color(4285165427L)
                scheme.u1 = Color(4294967295L)
                scheme.v1 = Color(4294967295L)
                scheme.w1 = Color(4291744987L)
                scheme.x1 = Color(4294967295L)
                scheme.y1 = Color(4294967295L)
                scheme.z1 = Color(4284547483L)
                scheme.A1 = Color(4281729115L)
                scheme.B1 = Color(4284547483L)
                scheme.D1 = Color(4294967295L)
                scheme.E1 = Color(4292130558L)
                scheme.G1 = Color(4294967295L)
                scheme.H1 = Color(4278848010L)
                scheme.I1 = Color(4278848010L)
                scheme.J1 = Color(4278848010L)
                scheme.K1 = Color(872415231)
                scheme.L1 = Color(4293877760L)
                scheme.M1 = Color(4291382792L)
                scheme.N1 = Color(4287514904L)
                scheme.O1 = Color(4278464861L)
                scheme.P1 = Color(4293877760L)
                scheme.Q1 = Color(4291382792L)
                scheme.R1 = Color(4287514904L)
                scheme.S1 = Color(452984831)
                scheme.W1 = Color(872415231)
                scheme.a2 = Color(4278464861L)
                scheme.e2 = Color(657930)
                scheme.f2 = Color(4293877760L)
                scheme.g2 = Color(4291382792L)
                scheme.i2 = Color(872415231)
                scheme.j2 = Color(657930)
                scheme.k2 = Color(4281408782L)
                scheme.l2 = Color(4291382792L)
                scheme.m2 = Color(657930)
                scheme.n2 = Color(4293877760L)
                scheme.o2 = Color(4294939982L)
                scheme.p2 = Color(4291382792L)
                scheme.q2 = Color(452984831)
                scheme.u2 = Color(872415231)
                scheme.v2 = Color(657930)
                scheme.x2 = Color(4278214600L)
                scheme.y2 = Color(657930)
                scheme.B2 = Color(657930)
                scheme.C2 = Color(452984831)
                scheme.G2 = Color(872415231)
                scheme.I2 = Color(4288938019L)
                scheme.J2 = Color(4286775324L)
                scheme.K2 = Color(4278464861L)
                scheme.M2 = Color(4288938019L)
                scheme.N2 = Color(4286775324L)
                scheme.O2 = Color(657930)
                scheme.P2 = Color(4284788479L)
                scheme.Q2 = Color(4278218987L)
                scheme.S2 = Color(4282138176L)
                scheme.T2 = Color(657930)
                scheme.U2 = Color(4278199888L)
                scheme.W2 = Color(657930)
                scheme.X2 = Color(657930)
                scheme.Y2 = Color(657930)
                scheme.Z2 = Color(657930)
                scheme.a3 = Color(657930)
                scheme.b3 = Color(4294023329L)
                scheme.c3 = Color(4294023329L)
                scheme.e3 = Color(872415231)
                scheme.f3 = Color(657930)
                scheme.g3 = Color(4282384909L)
                scheme.h3 = Color(4288938019L)
                scheme.i3 = Color(657930)
                scheme.j3 = Color(657930)
                scheme.k3 = Color(657930)
                scheme.l3 = Color(657930)
                scheme.m3 = Color(657930)
                scheme.n3 = Color(4278523685L)
                scheme.o3 = Color(4278464861L)
                scheme.p3 = Color(4294939982L)
                scheme.q3 = Color(4293877760L)
                scheme.r3 = Color(4288269055L)
                scheme.s3 = Color(4288269055L)
                scheme.t3 = Color(4283257171L)
                scheme.u3 = Color(4278464861L)
                scheme.v3 = Color(4281451112L)
                scheme.w3 = Color(4293552245L)
                scheme.x3 = Color(4285165427L)
                scheme.y3 = Color(4294939982L)
                scheme.z3 = Color(4294939982L)
                scheme.A3 = Color(4293877760L)
                scheme.B3 = Color(4288269055L)
                scheme.C3 = Color(4288269055L)
                scheme.D3 = Color(4283257171L)
                scheme.E3 = Color(452984831)
                scheme.F3 = Color(4280004946L)
                scheme.G3 = Color(4293609304L)
                scheme.H3 = Color(657930)
                scheme.I3 = Color(657930)
                scheme.J3 = Color(4293877760L)
                scheme.K3 = Color(4278261304L)
                scheme.L3 = Color(4278261304L)
                scheme.M3 = Color(4278261304L)
                scheme.N3 = Color(657930)
                scheme.O3 = Color(872415231)
                scheme.P3 = Color(4278261304L)
                scheme.Q3 = Color(4278261304L)
                scheme.R3 = Color(4278523685L)
                scheme.S3 = Color(4278722352L)
                scheme.T3 = Color(4278464861L)
                scheme.U3 = Color(4282384909L)
                scheme.V3 = Color(4278464861L)
                scheme.W3 = Color(4285165427L)
                scheme.X3 = Color(4278210211L)
                scheme.Y3 = Color(4288938019L)
                scheme.Z3 = Color(452984831)
                scheme.a4 = Color(4291744987L)
                scheme.b4 = Color(4288060835L)
                scheme.c4 = Color(4288269055L)
                scheme.d4 = Color(4294023329L)
                scheme.e4 = Color(872415231)
                scheme.f4 = Color(4294967295L)
                scheme.g4 = Color(4288269055L)
                scheme.h4 = Color(4294023329L)
                scheme.i4 = Color(872415231)
                scheme.j4 = Color(4285165427L)
                scheme.k4 = Color(4288938019L)
                scheme.l4 = Color(4288956416L)
                scheme.m4 = Color(4278210211L)
                scheme.n4 = Color(4278213923L)
                scheme.o4 = Color(4288060835L)
                scheme.p4 = Color(4288269055L)
                scheme.q4 = Color(4294023329L)
                scheme.r4 = Color(872415231)
                scheme.s4 = Color(4294967295L)
                scheme.t4 = Color(4294967295L)
                scheme.u4 = Color(4278261304L)
                scheme.v4 = Color(4278261304L)
                scheme.w4 = Color(4278848010L)
                scheme.x4 = Color(452984831)
                scheme.y4 = Color(1308622847)
                scheme.z4 = Color(4284788479L)
                scheme.A4 = Color(4281045247L)
                scheme.B4 = Color(4281019694L)
                scheme.D4 = Color(4294967295L)
                scheme.E4 = Color(4278261304L)
                scheme.F4 = Color(4278261304L)
                scheme.G4 = Color(4278848010L)
                scheme.H4 = Color(657930)
                scheme.I4 = Color(1308622847)
                scheme.J4 = Color(4284788479L)
                scheme.K4 = Color(4281045247L)
                scheme.L4 = Color(4281019694L)
                scheme.M4 = Color(4294967295L)
                scheme.N4 = Color(4278218987L)
                scheme.O4 = Color(4284788479L)
                scheme.P4 = Color(4288060835L)
                scheme.Q4 = Color(4288060835L)
                scheme.R4 = Color(4288060835L)
                scheme.S4 = Color(657930)
                scheme.T4 = Color(4278218987L)
                scheme.U4 = Color(4284788479L)
                scheme.V4 = Color(657930)
                scheme.W4 = Color(657930)
                scheme.X4 = Color(657930)
                scheme.Y4 = Color(4294967295L)
                scheme.Z4 = Color(4278218987L)
                scheme.a5 = Color(4284788479L)
                scheme.h5 = Color(657930)
                scheme.i5 = Color(4293587190L)
                scheme.j5 = Color(4293587190L)
                scheme.k5 = Color(657930)
                scheme.l5 = Color(657930)
                scheme.m5 = Color(657930)
                // Both stops are the same color, so q5 paints a uniform fill through the
                // brush-typed slot. Both stops also match j and k above, so change all four
                // together.
                val colors = listOf<Color>(Color(4278528085L), Color(4278528085L))
                val diagonalBrush = Brush.linearGradient(colors, Offset.Zero, Offset.Infinite)

                scheme.q5 = diagonalBrush
                // r5 and s5 use the same pair of stops in both orientations. Change both lines
                // together so the horizontal and vertical fills stay consistent.
                val horizontalBrush = Brush.linearGradient(listOf<Color>(Color(657930), Color(4278523685L)), Offset.Zero, OffsetFactory.offset(java.lang.Float.POSITIVE_INFINITY, 0f))

                scheme.r5 = horizontalBrush
                val verticalBrush = Brush.linearGradient(listOf<Color>(Color(657930), Color(4278523685L)), Offset.Zero, OffsetFactory.offset(0f, java.lang.Float.POSITIVE_INFINITY))

                scheme.s5 = verticalBrush
                return Unit
            }
            3 -> {
                return applyColorScheme(p1)
            }
            4 -> {
                return applyColors(p1)
            }
            5 -> {
                return modifyColors(p1)
            }
            6 -> {
                return modifyColors2(p1)
            }
            7 -> {
                return applyColors2(p1)
            }
            8 -> {
                val scheme = p1 as ColorScheme
                // j and k equal the two stops of the q5 gradient below. Editing one without the
                // others makes the solid slots and the gradient disagree.
                scheme.j = Color(4278209194L)
                scheme.k = Color(4278197333L)
                val colors = listOf<Color>(Color(4278209194L), Color(4278197333L))
                // An infinite y end stretches the gradient over the full height of whatever it is
                // drawn in.
                val verticalBrush = Brush.linearGradient(colors, Offset.Zero, OffsetFactory.offset(0f, java.lang.Float.POSITIVE_INFINITY))

                scheme.q5 = verticalBrush
                return Unit
            }
            9 -> {
                return applyColorScheme2(p1)
            }
            10 -> {
                return applyColorScheme3(p1)
            }
            11 -> {
                // Like branch 0, this is a partial overlay. It only changes the listed slots and
                // relies on an earlier pass for everything else.
                val scheme = p1 as ColorScheme
                scheme.Z = Color(4278210211L)
                scheme.a0 = Color(4278205825L)
                scheme.v0 = Color(4278210211L)
                scheme.w0 = Color(4278205825L)
                scheme.K0 = Color(4278210211L)
                scheme.S0 = Color(4278210211L)
                scheme.a1 = Color(4278210211L)
                scheme.i1 = Color(4278210211L)
                scheme.q1 = Color(4278210211L)
                scheme.y1 = Color(4278210211L)
                scheme.G1 = Color(4278210211L)
                scheme.K1 = Color(4289771455L)
                scheme.O1 = Color(4293587190L)
                scheme.N4 = Color(4278210211L)
                scheme.O4 = Color(4278218987L)
                scheme.T4 = Color(4278210211L)
                scheme.U4 = Color(4278218987L)
                scheme.Z4 = Color(4278210211L)
                scheme.a5 = Color(4278218987L)

                return Unit
            }
            12 -> {
                return applyColors3(p1)
            }
            13 -> {
                val module = p1 as Lazy
                // This is a singleton definition in the root scope with no secondary types yet.
                // DefinitionFactory(23) selects which constructor lambda builds the instance.
                val definition = BeanDefinition(KoinDefaults.rootQualifier, ServiceImpl::class, null, DefinitionFactory(23), Kind.Singleton, emptyList())
                val factory = SingleDefinition(definition)
                // The definition must be registered before it is marked eager. Otherwise eager
                // creation would reference a factory the module does not hold.
                module.register(factory)
                // Eager registration happens only when the module asks for creation at start.
                // Otherwise the instance is built on first lookup.
                if (module.createdAtStart) {
                    module.registerEager(factory)
                }
                // The extra types are bound to the same factory. A lookup by either interface
                // resolves the one singleton instead of creating a second instance.
                KoinDefinition(module, factory).binds(arrayOf<KClass<*>>(ServiceApi::class, ServiceContract::class))

                return Unit
            }
            14 -> {
                val entries = p1 as List<*>
                val map = mutableMapOf<String, Any?>()

                // An odd count would leave a key with no value. The loop below reads i + 1 without
                // a bounds check, so this guard is what keeps that read in range.
                if (entries.size % 2 != 0) {
                    throw java.lang.IllegalStateException("non-zero remainder")
                }

                // Entries alternate key, value.
                for (i in 0 until entries.size) {
                    // Only even indexes start a pair; odd indexes are skipped. Example: [a, 1, b,
                    // 2] gives {a=1, b=2}.
                    if (i % 2 == 0) {
                        val key = entries.get(i)
                        val value = entries.get(i + 1)
                        // A non-String key throws ClassCastException. A repeated key keeps the
                        // later value because put overwrites.
                        map.put(key as String, value)
                    }
                }

                // The map is built with mutableMapOf, so iteration follows the order of the first
                // appearance of each key.
                return StreamingState.a(map)
            }
            15 -> {
                val values = p1 as Map<*, *>
                // The map is passed through without copying here. Later changes to the caller's
                // map are not isolated by this step.
                return MapState(values)
            }
            16 -> {
                // This is an identity mapping: the input object itself is returned, with no cast
                // and no check.
                return p1
            }
            17 -> {
                val module = p1 as Lazy
                // Same pattern as branch 13, with DefinitionFactory(24) building the instance. It
                // is followed by a second singleton that uses factory 25.
                val definition = BeanDefinition(KoinDefaults.rootQualifier, com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingRepositoryImpl::class, null, DefinitionFactory(24), Kind.Singleton, emptyList())
                val factory = SingleDefinition(definition)
                module.register(factory)
                if (module.createdAtStart) {
                    module.registerEager(factory)
                }
                KoinDefinition(module, factory).binds(arrayOf<KClass<*>>(com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingRepository::class, com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingLimits::class))
                // This second definition is registered separately, so it gets its own eager check.
                // It is bound below under a single plugin type.
                val pluginDefinition = BeanDefinition(KoinDefaults.rootQualifier, com.cylanix.unifiedmodules.responsiblegaming.plugin.ResponsibleGamingPlugin::class, null, DefinitionFactory(25), Kind.Singleton, emptyList())
                val pluginFactory = SingleDefinition(pluginDefinition)
                module.register(pluginFactory)
                if (module.createdAtStart) {
                    module.registerEager(pluginFactory)
                }
                // bind, not binds: only one extra type is attached to this definition.
                KoinDefinition(module, pluginFactory).bind(ContainerPlugin::class)

                return Unit
            }
            18 -> {
                // The cast is the only work done. It makes a wrong type fail here instead of
                // further downstream.
                val response = p1 as ResponseWrapper
                return response
            }
            19 -> {
                return registerSalesforceDefinitions(p1)
            }
            20 -> {
                val value = p1 as String
                // Uri.parse does not validate its input. A malformed string still returns a Uri,
                // and problems show up only when the parts are read.
                val uri = Uri.parse(value)
                return uri
            }
            21 -> {
                val uri = p1 as Uri
                // This builds a VIEW intent for the Uri but does not start it. The caller decides
                // how to launch it and must handle a missing handler.
                val intent = Intent("android.intent.action.VIEW", uri)
                return intent
            }
            22 -> {
                return registerLocationEnforcerDefinitions(p1)
            }
            23 -> {
                return registerWalletDefinitions(p1)
            }
            24 -> {
                val json = p1 as JSONObject
                // getString throws JSONException when the key is absent. Android's JSONObject also
                // turns a non-string value into its string form rather than failing.
                val token = json.getString("token")
                return token
            }
            25 -> {
                val json = p1 as JSONObject
                // A missing api_url throws JSONException instead of returning a default.
                val apiUrl = json.getString("api_url")
                return apiUrl
            }
            26 -> {
                val json = p1 as JSONObject
                // getBoolean throws when the key is missing. Android's JSONObject also accepts the
                // strings "true" and "false", case-insensitively.
                val v2Enabled = json.getBoolean("v2_enabled")
                return v2Enabled
            }
            27 -> {
                return registerErrorLauncherDefinitions(p1)
            }
            28 -> {
                return registerSharedDefinitions(p1)
            }
        }

        // This is reached for any caseIndex outside 0 to 28. A non-ByteArray input throws
        // ClassCastException.
        val bytes = p1 as ByteArray
        // The flag 2 is Base64.NO_WRAP, so the output has no line breaks. An empty array gives an
        // empty string.
        val encoded = Base64.encodeToString(bytes, 2)
        return encoded
    }
}
