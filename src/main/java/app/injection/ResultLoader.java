/*
 * Builds load options for a type request and resolves the request with the host's resolver each
 * time it is invoked. Attributes come from the repository's descriptor. The transformer's enabled
 * flag is folded in through a second copy of the options.
 */
package app.injection;

import descriptors.Descriptor;
import descriptors.TypeRequest;

import kotlin.jvm.functions.Function0;

import transform.Transformer;

import types.TypeAttributes;
import types.TypeRepository;
import types.TypeResolver;

public final class ResultLoader implements Function0 {

    public final je.c_2 host;
    public final TypeRequest request;
    public final LoadOptions options;
    public final TypeRepository repository;
    public final Transformer transformer;

    public ResultLoader(je.c_2 host, TypeRequest request, LoadOptions options, TypeRepository repository, Transformer transformer) {
        this.host = host;
        this.request = request;
        this.options = options;
        this.repository = repository;
        this.transformer = transformer;
    }

    @Override
    public final Object invoke() {
        // host.resolver is cast to TypeResolver on every call, so it must hold one by then.
        TypeResolver resolver = (TypeResolver) this.host.resolver;
        Descriptor descriptor = this.repository.findDescriptor();
        TypeAttributes attributes = descriptor != null ? descriptor.getAttributes() : null;
        // The first copy carries the descriptor's attributes, which are null when the repository
        // finds no descriptor. The second copy starts from that result and adds the transformer's
        // enabled flag, which is read afresh on each invoke.
        LoadOptions copied = LoadOptions.copy(LoadOptions.copy(this.options, null, false, null, attributes, 31), null, this.transformer.isEnabled(), null, null, 59);
        return resolver.resolve(this.request, copied);
    }
}
