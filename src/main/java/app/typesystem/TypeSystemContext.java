/*
 * Declares the queries and conversions a type checker needs over abstract markers for types, type
 * constructors, argument lists and captured types; implementations supply every behaviour and the
 * interface fixes only signatures. The methods fall into constructor predicates, structural
 * accessors such as arguments, parameters and bounds, narrowing views such as asCapturedType or
 * asFlexibleBounds, and builders such as withNullability and combineTypes.
 */
package app.typesystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDeclaration;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.CheckerTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeArgumentProjection;
import kotlin.reflect.jvm.internal.impl.types.WrappedType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public interface TypeSystemContext {
   BaseTypeMarker transformType(BaseTypeMarker type);

   boolean areSameTypes(TypeMarker first, TypeMarker second);

   TypeArgumentProjection argumentOf(CapturedTypeConstructor source);

   /**
    * Gives variance on the argument side; getParameterVariance gives it for the declared
    * parameter, both as VarianceMarker so the two can be compared.
    */
   VarianceMarker getArgumentVariance(TypeArgumentProjection argument);

   int parameterCount(TypeConstructorMarker constructor);

   /**
    * Takes a raw ArrayList, so the element types are not checked at compile time.
    */
   UnwrappedType combineTypes(ArrayList types);

   boolean isClassTypeConstructor(TypeConstructorMarker constructor);

   /**
    * Counts a type's arguments directly, whereas argumentListSize counts an ArgumentListMarker
    * obtained separately.
    */
   int argumentCount(BaseTypeMarker type);

   /**
    * TypeList is one ArgumentListMarker implementation, and its lookups treat anything that is not
    * a TypeArgumentProjection as absent.
    */
   ArgumentListMarker asArgumentList(TypeMarker type);

   /**
    * Unlike lowerBound, this accepts any type instead of requiring a FlexibleType, and returns a
    * SimpleType either way.
    */
   SimpleType lowerBoundIfFlexible(BaseTypeMarker type);

   boolean isOldCapturedType(CapturedTypeMarker type);

   boolean isStarProjection(TypeArgumentProjection argument);

   int argumentListSize(ArgumentListMarker arguments);

   boolean isNullableType(BaseTypeMarker type);

   SimpleType upperBoundIfFlexible(BaseTypeMarker type);

   CaptureStatus captureStatus(CapturedTypeMarker type);

   boolean hasRecursiveBounds(TypeParameterDeclaration parameter, TypeConstructorMarker constructor);

   TypeAttributes attributesOf(TypeMarker type);

   boolean isError(BaseTypeMarker type);

   WrappedType asWrappedType(BaseTypeMarker type);

   UnwrappedType lowerType(CapturedTypeMarker type);

   boolean isIntersectionConstructor(TypeConstructorMarker constructor);

   boolean isStubType(TypeMarker type);

   SimpleType lowerBound(FlexibleType bounds);

   VarianceMarker getParameterVariance(TypeParameterDeclaration parameter);

   NewCapturedTypeConstructor capturedConstructorOf(CapturedTypeMarker type);

   boolean isPrimitiveType(TypeMarker type);

   boolean isSingleClassifierType(TypeMarker type);

   boolean isStubTypeForInference(TypeMarker type);

   boolean isDenotable(TypeConstructorMarker constructor);

   boolean isNullableSimpleType(TypeMarker type);

   /**
    * This and checkConstructorOf, verifyTypeMarker and verifyBaseType return nothing, so any
    * result they signal has to come as an exception or a side effect.
    */
   void ensureSimpleType(TypeMarker type);

   SimpleType withNullability(TypeMarker type, boolean nullable);

   Collection supertypes(TypeConstructorMarker constructor);

   List parameters(TypeConstructorMarker constructor);

   TypeParameterDeclaration getParameter(TypeConstructorMarker constructor, int index);

   FlexibleType asFlexibleBounds(BaseTypeMarker type);

   UnwrappedType unwrapType(BaseTypeMarker type);

   /**
    * Needs a DefinitelyNotNullType, whereas originalIfDefinitelyNotNull accepts any TypeMarker.
    */
   SimpleType originalOf(DefinitelyNotNullType type);

   Set possibleIntegerTypes(TypeMarker type);

   SimpleType toSimpleType(TypeMarker type);

   CapturedTypeMarker asCapturedType(TypeMarker type);

   DefinitelyNotNullType asDefinitelyNotNullType(TypeMarker type);

   void checkConstructorOf(TypeMarker type, TypeConstructorMarker constructor);

   TypeAttributes baseAttributesOf(BaseTypeMarker type);

   boolean isNothingConstructor(TypeConstructorMarker constructor);

   boolean isTypeVariableType(UnwrappedType type);

   /**
    * One of three index lookups, differing only in receiver: a TypeMarker here, an
    * ArgumentListMarker in getArgumentAt and a BaseTypeMarker in getTypeArgument.
    */
   TypeArgumentProjection getArgument(TypeMarker type, int index);

   CheckerTypeConstructor checkerConstructorOf(TypeMarker type);

   TypeMarker originalIfDefinitelyNotNull(TypeMarker type);

   void verifyTypeMarker(TypeMarker type);

   TypeArgumentProjection getArgumentAt(ArgumentListMarker arguments, int index);

   boolean isAnyConstructor(TypeConstructorMarker constructor);

   boolean isProjectionNotNull(CapturedTypeMarker type);

   boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor);

   void verifyBaseType(BaseTypeMarker type);

   UnwrappedType getArgumentType(TypeArgumentProjection argument);

   boolean areEqualConstructors(TypeConstructorMarker first, TypeConstructorMarker second);

   TypeArgumentProjection getTypeArgument(BaseTypeMarker type, int index);

   boolean isLocalTypeConstructor(TypeConstructorMarker constructor);

   /**
    * Like supertypes, parameters and possibleIntegerTypes, this returns a raw collection whose
    * element type is not fixed by the signature.
    */
   List getArguments(BaseTypeMarker type);

   SimpleType asSimpleTypeOf(BaseTypeMarker type);

   SimpleType upperBound(FlexibleType bounds);

   boolean isFinalClassConstructor(TypeConstructorMarker constructor);

   boolean isClassType(TypeMarker type);

   boolean isDynamic(BaseTypeMarker type);
}
