/*
 * Declares the queries and conversions a type checker needs over opaque marker types, so checking
 * logic can run over any type representation that implements them. The methods fall into families:
 * constructors and their parameters, arguments and projections with their variance, nullability,
 * captured, flexible and intersection types, and supertypes. Every method is abstract, so an
 * implementation must supply all of them, including areEqual inherited from TypeEqualityChecker.
 * Several results are nullable, and callers must check them before use.
 */
package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

public interface TypeSystemContext : TypeEqualityChecker {
    public fun toTypeArgument(projection: TypeProjectionMarker): ProjectionArgumentMarker

    public fun isCapturedConstructor(constructor: TypeConstructorMarker): Boolean

    public fun typeOf(argument: TypeArgumentMarker): SimpleTypeMarker

    public fun getTypeParameter(variable: TypeVariableMarker): TypeParameterMarker

    public fun asTypeArgument(type: SimpleTypeMarker): TypeProjectionMarker

    public fun getUpperBound(captured: CapturedTypeMarker): SimpleTypeMarker

    /**
     * Returns a TypeArgumentMarker, not a constructor; getConstructorOfType and getConstructor are
     * the ones that return TypeConstructorMarker.
     */
    public fun getTypeConstructor(type: SimpleTypeMarker): TypeArgumentMarker

    public fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean

    public fun getClassTypeConstructor(classLike: ClassLikeMarker): TypeArgumentMarker

    /**
     * Takes both a type and a constructor and returns an ordered list, unlike
     * getSupertypesOfConstructor, which takes only the constructor and returns a collection.
     */
    public fun getSupertypesOf(
        type: KotlinTypeMarker,
        constructor: TypeConstructorMarker,
    ): List<KotlinTypeMarker>

    public fun getConstructorOfType(type: SimpleTypeMarker): TypeConstructorMarker

    public fun getParameterOfConstructor(constructor: TypeConstructorMarker): TypeParameterMarker

    public fun isDynamic(type: KotlinTypeMarker): Boolean

    public fun isDefinitelyNotNullable(type: SimpleTypeMarker): Boolean

    public fun isStubType(type: SimpleTypeMarker): Boolean

    public fun asKotlinType(type: SimpleTypeMarker): KotlinTypeMarker

    public fun getCaptureStatus(captured: CapturedTypeMarker): CaptureStatus

    public fun isIntegerLiteral(type: SimpleTypeMarker): Boolean

    /**
     * Nullable result, so callers must handle null as well as a new marker.
     */
    public fun captureFromArguments(
        type: KotlinTypeMarker,
        status: CaptureStatus,
    ): KotlinTypeMarker?

    public fun isSingleClassifier(type: SimpleTypeMarker): Boolean

    /**
     * Picks one entry of argumentList by index; getArgumentCount reports the size of the same kind
     * of list.
     */
    public fun getArgumentTypeConstructor(
        argumentList: TypeArgumentListMarker,
        index: Int,
    ): TypeArgumentMarker

    public fun getUpperBounds(type: KotlinTypeMarker): Collection<SimpleTypeMarker>

    public fun getParametersCount(constructor: TypeConstructorMarker): Int

    /**
     * Works on the general KotlinTypeMarker; withNullabilityFlag below does the same for
     * SimpleTypeMarker and returns that narrower kind.
     */
    public fun withNullability(
        type: KotlinTypeMarker,
        nullable: Boolean,
    ): KotlinTypeMarker

    public fun isCapturedType(type: CapturedTypeMarker): Boolean

    /**
     * Nullable counterpart of getLowerBound, which returns a non-null KotlinTypeMarker for the
     * same input kind.
     */
    public fun lowerBound(type: SimpleTypeMarker): KotlinTypeMarker?

    public fun isPrimitiveType(type: KotlinTypeMarker): Boolean

    public fun asCapturedType(type: KotlinTypeMarker): CapturedTypeMarker

    public fun withNullabilityFlag(
        type: SimpleTypeMarker,
        flag: Boolean,
    ): SimpleTypeMarker

    public fun getTypeOfArgument(projection: TypeProjectionMarker): KotlinTypeMarker

    public fun createFlexibleType(flexible: FlexibleTypeMarker): KotlinTypeMarker

    public fun getTypeOfProjection(projection: TypeProjectionMarker): KotlinTypeMarker

    /**
     * Returns the nested TypeCheckerState.a_2 type, built for the one given type.
     */
    public fun createTypeCheckerState(type: KotlinTypeMarker): TypeCheckerState.a_2

    public fun getConstructor(type: KotlinTypeMarker): TypeConstructorMarker

    public fun isInlineClassType(argument: TypeArgumentMarker): Boolean

    public fun getLowerBound(type: SimpleTypeMarker): KotlinTypeMarker

    public fun isInterface(constructor: TypeConstructorMarker): Boolean

    public fun getVariance(argument: TypeArgumentMarker): TypeVariance

    public fun intersectTypes(types: List<SimpleTypeMarker>): SimpleTypeMarker

    /**
     * Constructor-level equality, separate from areEqual, which compares whole types.
     */
    public fun areEqualConstructors(a: TypeConstructorMarker, b: TypeConstructorMarker): Boolean

    /**
     * Nullable result, so a caller must check it before treating the type as flexible.
     */
    public fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker?

    public fun getPreparedType(type: SimpleTypeMarker): SimpleTypeMarker

    public fun isTypeVariable(type: SimpleTypeMarker): Boolean

    /**
     * Selects an argument of a SimpleTypeMarker by index; getArgumentSize gives the count for that
     * type.
     */
    public fun getArgumentOrStar(
        type: SimpleTypeMarker,
        index: Int,
    ): TypeArgumentMarker

    public fun getParameterVariance(parameter: TypeParameterMarker): TypeVariance

    public fun isNullableType(type: KotlinTypeMarker): Boolean

    /**
     * Nullable result, so a caller must check it before reading arguments through getArgumentCount
     * or getArgumentTypeConstructor.
     */
    public fun asArgumentConstructor(type: KotlinTypeMarker): TypeArgumentListMarker?

    public fun isTypeParameter(type: KotlinTypeMarker): Boolean

    public fun isError(type: SimpleTypeMarker): Boolean

    public fun getArgumentCount(argumentList: TypeArgumentListMarker): Int

    public fun isStarProjectionType(type: KotlinTypeMarker): Boolean

    public fun isClassArgument(type: SimpleTypeMarker): Boolean

    /**
     * Nullable result that callers must check.
     */
    public fun getCaptureTypeParameter(captured: CapturedTypeMarker): ClassLikeMarker?

    public fun getSupertypesOfConstructor(
        constructor: TypeConstructorMarker,
    ): Collection<SimpleTypeMarker>

    public fun getArgumentSize(type: SimpleTypeMarker): Int

    /**
     * Selects a constructor parameter by index; getParametersCount gives the count for the same
     * constructor.
     */
    public fun getParameterAt(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    public fun isSubtypeable(type: SimpleTypeMarker): Boolean

    public fun isDenotable(constructor: TypeConstructorMarker): Boolean

    public fun isVariantOfParameter(
        parameter: TypeParameterMarker,
        constructor: TypeConstructorMarker,
    ): Boolean

    public fun isTypeNullable(type: KotlinTypeMarker): Boolean

    public fun isAbstractClass(constructor: TypeConstructorMarker): Boolean

    /**
     * Index-based argument access on a KotlinTypeMarker, the general counterpart of
     * getArgumentOrStar.
     */
    public fun getArgumentAt(type: KotlinTypeMarker, index: Int): TypeArgumentMarker

    public fun isFinalClass(constructor: TypeConstructorMarker): Boolean

    public fun isCapturedIntersection(captured: CapturedTypeMarker): Boolean

    public fun isInnerClass(constructor: TypeConstructorMarker): Boolean
}
