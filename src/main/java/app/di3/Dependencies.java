/*
 * Exposes one shared DefinitionHolder, which is built once when the class is first initialized.
 */
package app.di3;

import app.definition.DefinitionHolder;
import app.providers.ProviderLambda;
import app.util.OffsetFactory;

public abstract class Dependencies {
	public static final DefinitionHolder dependency = OffsetFactory.create(new ProviderLambda(22));
}
