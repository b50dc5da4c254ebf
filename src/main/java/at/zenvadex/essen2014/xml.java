/*
 * Looks up values in SXML nodes, which are lists whose car is a tag symbol, optionally holding an
 * (@ (name value) ...) attribute list. The four lookups return an attribute value, the first child
 * with a given tag, the first such child with a given attribute value, or the node's joined text.
 * Each returns Boolean.FALSE when nothing is found and also accepts it as input, so lookups can be
 * chained. The static block interns the symbols, creates $instance, binds selectors 3 to 7 to it
 * and runs the module. apply1, apply2, apply4 and match1, match2, match4 route those selectors to
 * the static methods.
 */
package at.zenvadex.essen2014;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.slib.srfi1;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;

import kawa.lib.lists;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class xml extends ModuleBody {

    static final SimpleSymbol symText;
    static final SimpleSymbol symChildWithAttributeValue;
    static final SimpleSymbol symChild;
    static final SimpleSymbol symAttribute;
    static final SimpleSymbol symAt;
    public static xml $instance;
    /**
     * Predicate that sxml$SlAttribute passes to srfi1.find; unlike the other procedures it is not
     * public and has no name.
     */
    static final ModuleMethod isAttributeNode;
    public static final ModuleMethod sxml$Slattribute;
    public static final ModuleMethod sxml$Slchild;
    public static final ModuleMethod sxml$Slchild$Mnwith$Mnattribute$Mnvalue;
    public static final ModuleMethod sxml$Sltext;

    static {
        try {
            // readResolve yields the shared symbol for the name, which isAttributeNode relies on
            // when it compares symAt with ==.
            symText = (SimpleSymbol) new SimpleSymbol("sxml/text").readResolve();
            symChildWithAttributeValue = (SimpleSymbol) new SimpleSymbol("sxml/child-with-attribute-value").readResolve();
            symChild = (SimpleSymbol) new SimpleSymbol("sxml/child").readResolve();
            symAttribute = (SimpleSymbol) new SimpleSymbol("sxml/attribute").readResolve();
            symAt = (SimpleSymbol) new SimpleSymbol("@").readResolve();
            // $instance must exist before the ModuleMethods below are created, because each one
            // binds to it.
            $instance = new xml();
            ModuleMethod moduleMethod = new ModuleMethod($instance, 3, null, 4097);
            moduleMethod.setProperty("source-location","src/xml.scm:6");
            isAttributeNode = moduleMethod;
            sxml$Slattribute = new ModuleMethod($instance, 4, symAttribute, 8194);
            sxml$Slchild = new ModuleMethod($instance, 5, symChild, 8194);
            sxml$Slchild$Mnwith$Mnattribute$Mnvalue = new ModuleMethod($instance, 6, symChildWithAttributeValue, 16388);
            sxml$Sltext = new ModuleMethod($instance, 7, symText, 4097);
            // Runs only after every static field is set.
            $instance.run();
        } catch (Throwable ex) {
            // Any failure in static setup is rethrown unchanged rather than wrapped.
            throw rethrow(ex);
        }
    }

    /**
     * Finds the (@ ...) node among sxml's elements, looks the attribute up with assq (so by
     * identity), and returns its second element. Example: for sxml (booth (@ (id "7") (hall "2"))
     * "Foo") and attribute id, it finds (@ (id "7") (hall "2")), takes its cdr ((id "7") (hall
     * "2")), gets (id "7"), and returns "7". A false sxml, a missing attribute node or a missing
     * attribute each give Boolean.FALSE.
     */
    public static Object sxml$SlAttribute(Object sxml, Object attribute) throws Throwable {
        Object attributes;
        if (sxml != Boolean.FALSE) {
            attributes = srfi1.find(isAttributeNode, sxml);
            if (attributes != Boolean.FALSE) {
                attributes = lists.assq(attribute, lists.cdr.apply1(attributes));
                if (attributes != Boolean.FALSE) {
                    return lists.cadr.apply1(attributes);
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * True only for a list whose car is the same object as symAt; non-lists give false without
     * reaching car.
     */
    static boolean isAttributeNode(Object thing) throws Throwable {
        boolean isList = lists.isList(thing);
        return isList ? symAt == lists.car.apply1(thing) : isList;
    }

    /**
     * Nothing runs when the module loads beyond the static block.
     */
    public final void run(CallContext ctx) {
    }

    /**
     * Returns the first element of sxml that is a list whose car is name by identity, or
     * Boolean.FALSE. Example: in (hall (@ (no "2")) (booth "A") (booth "B")) the name booth gives
     * (booth "A"). Only direct elements are checked, not deeper ones.
     */
    public static Object sxml$SlChild(Object sxml, Object name) throws Throwable {
        // Closure holding name, so the one-argument nameMatcher can be given to srfi1.find.
        class ChildFrame extends ModuleBody {
            Object name;

            final ModuleMethod nameMatcher;

            @Override
            public Object apply1(ModuleMethod moduleMethod, Object arg1)
                    throws Throwable
            {
                switch (moduleMethod.selector) {
                    case 1:
                        // The Java boolean becomes a Scheme boolean, since find treats only
                        // Boolean.FALSE as a failed test.
                        if(isNamed(arg1)) return Boolean.TRUE;
                        return Boolean.FALSE;
                }
                return super.apply1(moduleMethod, arg1);
            }

            boolean isNamed(Object thing) throws Throwable {
                boolean flag = lists.isList(thing);
                return flag ? name == lists.car.apply1(thing) : flag;
            }

            @Override
            public int match1(ModuleMethod moduleMethod, Object arg1, CallContext ctx) {
                switch (moduleMethod.selector) {
                    case 1:
                        ctx.value1 = arg1;
                        ctx.proc = moduleMethod;
                        ctx.pc = 1;
                        return 0;
                }
                return super.match1(moduleMethod, arg1, ctx);
            }

            public ChildFrame() {
                ModuleMethod moduleMethod = new ModuleMethod(this, 1, null, 4097);
                moduleMethod.setProperty("source-location","src/xml.scm:17");
                this.nameMatcher = moduleMethod;
            }

            public void apply(CallContext ctx) {
                switch (ctx.pc) {
                }
                ModuleMethod.applyError();
            }
        }
        ChildFrame moduleFrame = new ChildFrame();
        // Must be set before find calls nameMatcher.
        moduleFrame.name = name;
        if (sxml != Boolean.FALSE) {
            return srfi1.find(moduleFrame.nameMatcher, sxml);
        }
        else {
            return Boolean.FALSE;
        }
    }

    /**
     * Returns the first direct child tagged name whose attribute has the given value, or
     * Boolean.FALSE. Example: in (hall (booth (@ (id "1"))) (booth (@ (id "7")))) the arguments
     * booth, id and "7" give the second booth.
     */
    public static Object sxml$SlChildWithAttributeValue(Object sxml, Object name, Object attribute, Object value) throws Throwable {
        class ChildWithAttributeFrame extends ModuleBody {
            Object name;
            Object attribute;
            Object value;

            final ModuleMethod matcher;

            @Override
            public Object apply1(ModuleMethod moduleMethod, Object arg1)
                    throws Throwable
            {
                switch (moduleMethod.selector) {
                    case 2:
                        if(matches(arg1)) return Boolean.TRUE;
                        return Boolean.FALSE;
                }
                return super.apply1(moduleMethod, arg1);
            }

            /**
             * A string value is matched with string=? and needs a string attribute, while any
             * other value must be the same object as the attribute result. So a value of
             * Boolean.FALSE matches a child that lacks the attribute, because the lookup then
             * returns Boolean.FALSE.
             */
            boolean matches(Object thing) throws Throwable {
                boolean flag = lists.isList(thing);
                if(flag) {
                    flag = name == lists.car.apply1(thing);
                    if(flag) {
                        Object attrValue = xml.sxml$SlAttribute(thing, attribute);
                        if(strings.isString(value)) {
                            flag = strings.isString(attrValue);
                            if(flag)
                                flag = strings.isString$Eq(value, attrValue);
                        }
                        else flag = value == attrValue;
                    }
                }
                return flag;
            }

            @Override
            public int match1(ModuleMethod moduleMethod, Object arg1, CallContext ctx) {
                switch (moduleMethod.selector) {
                    case 2:
                        ctx.value1 = arg1;
                        ctx.proc = moduleMethod;
                        ctx.pc = 1;
                        return 0;
                }
                return super.match1(moduleMethod, arg1, ctx);
            }

            public ChildWithAttributeFrame() {
                ModuleMethod moduleMethod = new ModuleMethod(this, 2, null, 4097);
                moduleMethod.setProperty("source-location","src/xml.scm:22");
                this.matcher = moduleMethod;
            }

            public void apply(CallContext ctx) {
                switch (ctx.pc) {
                }
                ModuleMethod.applyError();
            }
        }
        // All three captured values are set before find calls matcher.
        ChildWithAttributeFrame moduleFrame = new ChildWithAttributeFrame();
        moduleFrame.name = name;
        moduleFrame.attribute = attribute;
        moduleFrame.value = value;
        if (sxml != Boolean.FALSE) {
            return srfi1.find(moduleFrame.matcher, sxml);
        }
        return Boolean.FALSE;
    }

    /**
     * Joins only the string elements directly in sxml, skipping the tag and nested nodes. Example:
     * (name "Foo" (b "x") "Bar") gives "FooBar". A node with no strings gives the empty string,
     * since string-append is then called with no arguments.
     */
    public static Object sxml$SlText(Object sxml) throws Throwable {
        if (sxml != Boolean.FALSE) {
            return Scheme.apply.apply2(strings.string$Mnappend, srfi1.filter(strings.string$Qu, sxml));
        }
        return Boolean.FALSE;
    }

    /**
     * Selectors 4 and 5 are the two-argument procedures; any other selector goes to ModuleBody.
     */
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2)
            throws Throwable
    {
        switch (moduleMethod.selector) {
            case 4:
                return sxml$SlAttribute(arg1, arg2);
            case 5:
                return sxml$SlChild(arg1, arg2);
        }
        return super.apply2(moduleMethod, arg1, arg2);
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4)
            throws Throwable
    {
        switch (moduleMethod.selector) {
            case 6:
                return sxml$SlChildWithAttributeValue(arg1, arg2, arg3, arg4);
        }
        return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
    }

    /**
     * Accepts exactly the selectors apply2 handles and stores both arguments in ctx; others defer
     * to ModuleBody.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext ctx) {
        switch (moduleMethod.selector) {
            case 4:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = moduleMethod;
                ctx.pc = 2;
                return 0;
            case 5:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = moduleMethod;
                ctx.pc = 2;
                return 0;
        }
        return super.match2(moduleMethod, arg1, arg2, ctx);
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (moduleMethod.selector) {
            case 6:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = moduleMethod;
                ctx.pc = 4;
                return 0;
        }
        return super.match4(moduleMethod, arg1, arg2, arg3, arg4, ctx);
    }

    /**
     * Selector 3 returns a Scheme boolean so find can test it; selector 7 is the text lookup.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1)
            throws Throwable
    {
        switch (moduleMethod.selector) {
            case 3:
                if(isAttributeNode(arg1)) return Boolean.TRUE;
                return Boolean.FALSE;
            case 7:
                return sxml$SlText(arg1);
        }
        return super.apply1(moduleMethod, arg1);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext ctx) {
        switch (moduleMethod.selector) {
            case 3:
                ctx.value1 = arg1;
                ctx.proc = moduleMethod;
                ctx.pc = 1;
                return 0;
            case 7:
                ctx.value1 = arg1;
                ctx.proc = moduleMethod;
                ctx.pc = 1;
                return 0;
        }
        return super.match1(moduleMethod, arg1, ctx);
    }

    /**
     * Registers the module; the static block makes the one instance that its ModuleMethods bind
     * to.
     */
    public xml() {
        ModuleInfo.register(this);
    }

    public void apply(CallContext ctx) {
        switch (ctx.pc) {
        }
        ModuleMethod.applyError();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
